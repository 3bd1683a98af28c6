/*
 * Multiplies the serial name's hash by 31 and adds the content hash of the type parameters. Equal
 * names with different parameters therefore usually hash differently.
 */
package serializers

import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorUtils {
    /** A hash of the descriptor's serial name and its type parameters. */
    @JvmStatic
    fun hashCodeOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int =
        31 * descriptor.serialName.hashCode() + typeParameters.contentHashCode()
}
