package results

/** What a query's result mapper made: a list of rows, one row, or null. */
class QueryResult(val value: Any?)
