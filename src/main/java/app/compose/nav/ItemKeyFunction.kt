/*
 * Gives each index of a lazy list a key taken from its entry.
 */
package app.compose.nav

/**
 * The song list's item key: the entry's type and row id, unique within one song's list (chorus
 * copies get their own ids). kind is not read.
 */
class ItemKeyFunction(private val list: List<*>, private val kind: Int) : (Int) -> Any {
    /**
     * Entries of neither type fall back to their index: index 3 gives key 3, and verse id 7 gives
     * "verse 7".
     */
    override fun invoke(index: Int): Any = when (val entry = list[index]) {
        is VerseItem -> "verse ${entry.verse.id}"
        is ChorusItem -> "chorus ${entry.chorus.id}"
        else -> index
    }
}
