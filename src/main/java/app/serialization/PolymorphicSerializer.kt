package app.serialization

import descriptors.SerialDescriptor
import kotlin.jvm.internal.g

class PolymorphicSerializer(
    val baseClass: g
) : Serializer {
    // The descriptor is built on first access
    val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DispatchFunction(this, 0))

    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
