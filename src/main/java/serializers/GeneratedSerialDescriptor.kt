/*
 * Adds the list of element names to a SerialDescriptor.
 */
package serializers

import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor that lists its element names. */
interface GeneratedSerialDescriptor : SerialDescriptor {
    val elementNames: List<String>
}
