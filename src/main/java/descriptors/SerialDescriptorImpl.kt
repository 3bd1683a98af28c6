/*
 * Copies the builder's two parallel lists with toList at construction, so later additions to the
 * builder don't show here. All element lookups index into those copies.
 */
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

/** A descriptor of the elements its builder collected. */
class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder,
) : SerialDescriptor {
    val elementNames: List<String> = builder.elementNames.toList()
    val elementDescriptors: List<SerialDescriptor> = builder.elementDescriptors.toList()
    val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toTypedArray()

    /**
     * An index outside the collected elements throws IndexOutOfBoundsException. elementsCount is
     * taken as given and never checked against the list sizes.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * indexOf returns the first match, so with duplicate names the earlier index wins. An absent
     * name gives UNKNOWN_NAME.
     */
    override fun getElementIndex(name: String): Int =
        elementNames.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    /**
     * Every element reports no annotations and, below, is never optional.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = false
}
