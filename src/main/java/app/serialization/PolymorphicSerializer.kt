/*
 * Serializer for a polymorphic base class; its descriptor is built lazily by DispatchFunction kind
 * 0.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

class PolymorphicSerializer(
    val baseClass: KClass<*>
) : Serializer {
    // The descriptor is built on first access
    val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DispatchFunction(this, 0))

    /**
     * In PUBLICATION mode, threads racing on first access may each build it; the first result is
     * kept.
     */
    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
