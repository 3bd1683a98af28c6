/*
 * Opens the push SDK's SQLite file at version 1 and offers a single query call that lends the
 * cursor to a callback.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.query.OsDatabase
import com.onesignal.session.internal.outcomes.impl.o_2

/**
 * The push SDK's SQLite database; query runs one SELECT and hands its cursor to action, then
 * closes it.
 */
class OsDatabaseImpl(private val tableProvider: o_2, context: Context) :
    SQLiteOpenHelper(context, "OneSignal.db", null, 1), OsDatabase {

    /**
     * Creates no tables, so query finds only tables that the file already holds.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?,
        action: (Any?) -> Unit
    ) {
        // use closes the cursor even when action throws, so action must not keep the cursor after
        // it returns.
        readableDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)
            .use { action(it) }
    }
}
