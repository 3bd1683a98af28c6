/*
 * Binds parameters lazily and then runs a raw SELECT. bind calls store binder functions, and
 * mapMultiple applies them inside the cursor factory, before the cursor is built. ProgramBinder
 * adapts the platform SQLiteProgram to SupportSQLiteProgram so that the stored binders can write
 * to it.
 */
package app.database

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram
import app.compose.nav.ListBuilder
import app.serialization.DispatchConsumer

/** One SELECT on database; its parameters are bound (indices from 0) before mapMultiple runs it. */
class SqlStatement(private val database: SQLiteDatabase, private val sql: String) {
    /**
     * Keyed by index, so binding the same index twice keeps only the last binder. Binders are
     * applied in the order their indices were first bound.
     */
    private val binds = LinkedHashMap<Int, (SupportSQLiteProgram) -> Any?>()

    /** Binds text, or SQL NULL when it is null, to the parameter at index. */
    fun bindString(index: Int, text: String?) {
        binds[index] = ListBuilder(text, index, 1)
    }

    /** Binds id to the first parameter. */
    fun bind(id: Long) {
        binds[0] = DispatchConsumer(id, 17)
    }

    /** Runs the query and gives mapper its cursor, before the first row; the cursor is closed after. */
    fun mapMultiple(mapper: (SqlCursor) -> Any?): Any? =
        database.rawQueryWithFactory({ _, driver, table, query ->
            val program = ProgramBinder(query)
            // Binding happens here because rawQueryWithFactory is given an empty argument array,
            // so the stored binders are the only values the query gets.
            binds.values.forEach { it(program) }
            SQLiteCursor(driver, table, query)
        }, sql, arrayOf(), "").use { mapper(SqlCursor(it)) }
}

private class ProgramBinder(private val program: SQLiteProgram) : SupportSQLiteProgram {
    override fun bindNull(index: Int) = program.bindNull(index)
    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = program.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
    override fun clearBindings() = program.clearBindings()
    override fun close() = program.close()
}
