/*
 * Prints as start..end, for example 1.0..2.5. lessThanOrEquals casts both arguments to Float, so
 * any other type fails the cast.
 */
package app.ranges

/** A closed range of Float values from start to end. */
class FloatRange(@JvmField val start: Float, @JvmField val end: Float) {
    override fun toString(): String = "$start..$end"

    companion object {
        @JvmStatic
        fun lessThanOrEquals(a: Comparable<*>, b: Comparable<*>): Boolean = (a as Float) <= (b as Float)
    }
}
