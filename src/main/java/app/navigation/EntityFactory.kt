/*
 * Builds a Chorus when kind is 0 and a Verse for any other kind, casting the two untyped columns
 * to that class's field types; a mismatched column type throws ClassCastException.
 */
package app.navigation

internal class EntityFactory(private val kind: Int) : (Long, Long, Any?, Any?) -> Any {

    override fun invoke(id: Long, songId: Long, thirdColumn: Any?, fourthColumn: Any?): Any {
        return when (kind) {
            0 -> Chorus(id, songId, thirdColumn as String, fourthColumn as Long)
            else -> Verse(id, songId, thirdColumn as Long?, fourthColumn as String)
        }
    }
}
