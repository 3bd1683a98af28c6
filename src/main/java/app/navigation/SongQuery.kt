/*
 * Builds one of three SELECTs from kind and passes the statement through DispatchConsumer kind 9.
 * It then maps the rows with the mapper handed to execute, which may differ from the
 * constructor's.
 */
package app.navigation

import app.data.SongQueries
import app.database.SqlCursor
import app.database.SqlStatement
import app.query.Query
import app.serialization.DispatchConsumer
import results.QueryResult

/**
 * One song's data by id: kind 0 its choruses, 1 the song row, any other kind its verses. The
 * column orders are the ones DispatchConsumer kinds 8, 6 and 7 read.
 */
class SongQuery(private val queries: SongQueries, val id: Long, mapper: (SqlCursor) -> Any?, val kind: Int) :
    Query<Any?>(mapper) {
    override fun execute(mapper: (SqlCursor) -> Any?): QueryResult {
        // Any kind other than 0 or 1, such as 2 or -1, falls to the verses query. Each of the
        // three texts has a single ? compared with song_id or id.
        val statement = SqlStatement(queries.database, when (kind) {
            0 -> "SELECT id, song_id, content, chorus_number FROM chorus WHERE song_id = ? ORDER BY chorus_number"
            1 -> "SELECT id, title, position, is_favorite, midi_url FROM songs WHERE id = ?"
            else -> "SELECT id, song_id, verse_number, content FROM verses WHERE song_id = ? ORDER BY verse_number"
        })
        DispatchConsumer(this, 9)(statement)
        // The cast fails unless mapMultiple returns a QueryResult.
        return statement.mapMultiple(mapper) as QueryResult
    }
}
