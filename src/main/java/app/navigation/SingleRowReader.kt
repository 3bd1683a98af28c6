/*
 * Reads at most one row: moveToNext moves to the first row, and any later rows are ignored.
 */
package app.navigation

import app.database.SqlCursor
import app.query.Query
import results.QueryResult

/** Maps the first row through query's mapper; with no row the value is null. kind is not read. */
class SingleRowReader(private val query: Query<*>, val kind: Int) : (SqlCursor) -> QueryResult {
    override fun invoke(cursor: SqlCursor): QueryResult =
        QueryResult(if (cursor.cursor.moveToNext()) query.mapper(cursor) else null)
}
