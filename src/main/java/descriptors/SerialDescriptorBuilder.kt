/*
 * Accumulates names and descriptors in two parallel lists. element appends to both together, so
 * index i in one list matches index i in the other.
 */
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

/** Collects the element names and descriptors of a descriptor being built. */
class SerialDescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<SerialDescriptor>()

    companion object {
        @JvmStatic
        fun element(builder: SerialDescriptorBuilder, elementName: String, descriptor: SerialDescriptor) {
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
