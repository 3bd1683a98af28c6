/*
 * Builds routes by plain concatenation, so an id of -1 gives "songView/-1".
 */
package app.util

object PathUtils {
    /** A navigation route: prefix followed by the id, e.g. "songView/" and 12 give "songView/12". */
    @JvmStatic
    fun join(prefix: String, id: Long): String = prefix + id
}
