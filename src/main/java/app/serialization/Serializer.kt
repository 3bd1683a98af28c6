/*
 * Lets callers read a serializer's SerialDescriptor through descriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

/** A serializer's description of the values it handles. */
interface Serializer {
    val descriptor: SerialDescriptor
}
