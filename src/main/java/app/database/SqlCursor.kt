/*
 * Wraps a Cursor so that NULL columns come back as Kotlin nulls.
 */
package app.database

import android.database.Cursor

/** Reads columns of cursor's current row; a NULL column reads as null. */
class SqlCursor(val cursor: Cursor) {
    fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)

    fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
}
