/*
 * Runs one SELECT over songs that has four ? placeholders, after passing the statement through
 * DispatchConsumer kind 11. Rows are mapped through the mapper given to execute.
 */
package app.navigation

import android.database.sqlite.SQLiteDatabase
import app.database.SqlCursor
import app.database.SqlStatement
import app.query.Query
import app.serialization.DispatchConsumer
import results.QueryResult

/** Songs whose title, number, verses or choruses contain text, in position order. */
class TextSearchQuery(private val database: SQLiteDatabase, val text: String, mapper: (SqlCursor) -> Song) :
    Query<Song>(mapper) {
    override fun execute(mapper: (SqlCursor) -> Any?): QueryResult {
        // Title, verse and chorus text match anywhere in the value, but the position matches only
        // as a prefix: "1" matches positions 1, 10 and 12. The IN subqueries keep a song to one
        // row however many of its verses match.
        val statement = SqlStatement(
            database,
            "SELECT id, title, position, is_favorite, midi_url FROM songs" +
                " WHERE title LIKE '%' || ? || '%' OR CAST(position AS TEXT) LIKE ? || '%'" +
                " OR id IN (SELECT song_id FROM verses WHERE content LIKE '%' || ? || '%')" +
                " OR id IN (SELECT song_id FROM chorus WHERE content LIKE '%' || ? || '%')" +
                " ORDER BY position"
        )
        DispatchConsumer(this, 11)(statement)
        return statement.mapMultiple(mapper) as QueryResult
    }
}
