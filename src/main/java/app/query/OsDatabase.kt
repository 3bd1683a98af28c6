/*
 * Queries a table with optional clauses. Rows are not returned; they go to action, and every
 * clause left unspecified defaults to null.
 */
package app.query

interface OsDatabase {

    fun query(
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        action: (Any?) -> Unit
    )
}
