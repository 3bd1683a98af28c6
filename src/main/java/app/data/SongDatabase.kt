/*
 * Loads the song catalogue into memory and groups its queries. SongDatabase runs the asset script
 * once when it is constructed, and MainQueries and SongQueries share that same database.
 */
package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.database.SqlCursor
import app.database.SqlStatement
import app.navigation.Song
import app.navigation.SongMapper
import app.navigation.TextSearchQuery
import app.query.Query
import app.serialization.DispatchConsumer
import results.QueryResult

/**
 * An in-memory SQLite database filled from assets/songs.sql, whose statements each end with a
 * semicolon at the end of a line.
 */
class SongDatabase(context: Context) {
    /**
     * create(null) gives a database with no file, so each new SongDatabase rebuilds it from the
     * script.
     */
    private val database = SQLiteDatabase.create(null).apply {
        val script = context.assets.open("songs.sql").bufferedReader().use { it.readText() }
        // "A;\nB;\n" splits into "A", "B" and "". The blank last piece is skipped, and the
        // semicolons are dropped.
        script.split(";\n").filter { it.isNotBlank() }.forEach { execSQL(it) }
    }
    val mainQueries = MainQueries(database)
    val songQueries = SongQueries(database)
}

/** The home list's queries; both give songs in position order. */
@Suppress("UNCHECKED_CAST")
class MainQueries(private val database: SQLiteDatabase) {
    /**
     * The selected column order must match SongMapper's parameters: id, title, position,
     * is_favorite, midi_url.
     */
    fun getAllSongs(): Query<Song> = object : Query<Song>(DispatchConsumer(SongMapper(0), 4) as (SqlCursor) -> Song) {
        override fun execute(mapper: (SqlCursor) -> Any?): QueryResult =
            SqlStatement(database, "SELECT id, title, position, is_favorite, midi_url FROM songs ORDER BY position")
                .mapMultiple(mapper) as QueryResult
    }

    /** Songs whose title, number, verses or choruses contain query; "" finds every song. */
    fun searchSongs(query: String): Query<Song> =
        TextSearchQuery(database, query, DispatchConsumer(SongMapper(2), 5) as (SqlCursor) -> Song)
}

/** The song page's queries (SongQuery) run on this database. */
class SongQueries(val database: SQLiteDatabase)
