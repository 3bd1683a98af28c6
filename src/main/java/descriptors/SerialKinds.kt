package descriptors

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** The kinds of the polymorphic descriptor and of its "value" element. */
object SerialKinds {
    @JvmField
    val POLYMORPHIC: SerialKind = PolymorphicKind.OPEN

    @JvmField
    val POLYMORPHIC_VALUE: SerialKind = SerialKind.CONTEXTUAL
}
