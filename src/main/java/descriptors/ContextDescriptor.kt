/*
 * Delegates every descriptor member to original except serialName, which is computed once at
 * construction. An anonymous class has a null simpleName, which prints as "null".
 */
package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/** original with the class it serves named in its serial name, e.g. "kotlinx.serialization.Polymorphic<Any>". */
class ContextDescriptor(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) :
    SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}
