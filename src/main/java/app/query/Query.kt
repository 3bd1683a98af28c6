package app.query

import app.database.SqlCursor
import app.serialization.DispatchConsumer
import results.QueryResult

/** A SELECT whose rows map through mapper. */
abstract class Query<out T>(val mapper: (SqlCursor) -> T) {
    /** Runs the query once; mapper gets the cursor before the first row and makes the result. */
    abstract fun execute(mapper: (SqlCursor) -> Any?): QueryResult

    /** Every row through this query's mapper, in the query's order. */
    @Suppress("UNCHECKED_CAST")
    fun executeAsList(): List<T> = execute(DispatchConsumer(this, 16)).value as List<T>
}
