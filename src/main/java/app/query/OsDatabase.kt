package app.query

interface OsDatabase {

    /**
     * Results go to action rather than being returned, and every filter argument is optional.
     */
    fun query(
        table: String,
        messageDigest: Array<String>? = null,
        groupId: String? = null,
        executorCompat: Array<String>? = null,
        executor: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        action: (Any?) -> Unit
    )
}
