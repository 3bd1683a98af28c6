/*
 * Two-argument function that searches a text from a start index for the earliest occurrence of any
 * delimiter in arg. It returns that position and the delimiter's length as a Pair, or null when
 * nothing matches.
 */
package app.compose.nav

class NavLambda(
    val arg: List<String>
) : (Any?, Any?) -> Any? {

    // Finds the first of the delimiters at or after the start index and returns its index and length.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val text = p1 as CharSequence
        val startFrom = p2 as Int
        val delimiters = arg
        // A single delimiter goes straight to indexOf. With several, each position is scanned in
        // order and the first listed delimiter matching there wins, so delimiters ["ab", "a"] in
        // "xab" from 0 give (1, 2).
        val match = if (delimiters.size == 1) {
            val v = delimiters.single()
            val s = text.indexOf(v, startFrom)
            if (s >= 0) Pair(s, v) else null
        } else {
            // A negative start is clamped to 0, and the range includes text.length itself.
            val range = startFrom.coerceAtLeast(0)..text.length
            var p: Pair<Int, String>? = null
            if (text is String) {
                for (s in range) {
                    val v = delimiters.firstOrNull { it.regionMatches(0, text, s, it.length, ignoreCase = false) }
                    if (v != null) {
                        p = Pair(s, v)
                        break
                    }
                }
            } else {
                for (s in range) {
                    val v = delimiters.firstOrNull { it.regionMatches(0, text, s, it.length, ignoreCase = false) }
                    if (v != null) {
                        p = Pair(s, v)
                        break
                    }
                }
            }
            p
        }
        return match?.let { Pair(it.first, it.second.length) }
    }
}
