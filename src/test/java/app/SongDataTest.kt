/*
 * Checks the song queries and the view model against the database that AppGlobals.init opens over
 * the Robolectric application, so every test reads the same five songs, whose ids, titles,
 * positions and favourite flags the assertions spell out. Rows come back through the generated
 * query objects (mainQueries, songQueries) or through SongQuery driven by a DispatchConsumer and a
 * row reader. One test feeds a hand-built MatrixCursor straight into the mapper, with no database
 * involved.
 */
package app

import android.database.MatrixCursor
import app.data.AppGlobals
import app.database.SqlCursor
import app.serialization.DispatchConsumer
import app.navigation.Chorus
import app.navigation.EntityFactory
import app.navigation.SingleRowReader
import app.navigation.Song
import app.navigation.SongMapper
import app.navigation.SongQuery
import app.navigation.Verse
import app.selrovex.SelroVexViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SongDataTest {
    /**
     * Runs before every test, so AppGlobals.database exists before any helper below reaches for
     * it.
     */
    @Before
    fun start() = AppGlobals.init(RuntimeEnvironment.getApplication())

    /**
     * Keeps the titles in the order the search returns them, so a list assertion also checks
     * ordering.
     */
    private fun titles(query: String) =
        AppGlobals.database.mainQueries.searchSongs(query).executeAsList().map { it.title }

    /**
     * The tests pair kind 1 with SongMapper, kind 2 with EntityFactory(1), whose rows are cast to
     * Verse, and kind 0 with EntityFactory(0) for choruses.
     */
    private fun songQuery(id: Long, mapper: DispatchConsumer, kind: Int) =
        SongQuery(AppGlobals.database.songQueries, id, mapper, kind)

    @Test
    fun getAllSongsGivesEverySongInPositionOrderWithNullColumnsAsNull() {
        val songs = AppGlobals.database.mainQueries.getAllSongs().executeAsList()
        // The ids come back 2, 3, 1, 4, 5 because rows are ordered by position, not id: the next
        // lines show id 3 at position 2 and id 1 at position 3.
        assertEquals(listOf(2L, 3L, 1L, 4L, 5L), songs.map { it.id })
        assertEquals(Song(3, "Bread for the Road", 2, null, "midi/bread_for_the_road.mid"), songs[1])
        assertEquals(Song(1, "Light Over the Hills", 3, 1, null), songs[2])
    }

    @Test
    fun searchSongsMatchesTitleNumberVersesAndChoruses() {
        // The match ignores case: "EVENING" finds "When Evening Comes".
        assertEquals(listOf("When Evening Comes"), titles("EVENING"))
        // A bare "2" finds only the song whose position is 2.
        assertEquals(listOf("Bread for the Road"), titles("2"))
        // "ajar" is in neither title, so both hits come from lyric text.
        assertEquals(listOf("Bread for the Road", "An Open Door"), titles("ajar"))
        assertEquals(listOf("An Open Door"), titles("one more"))
        // An empty query matches all five songs rather than none.
        assertEquals(5, titles("").size)
        assertEquals(emptyList<String>(), titles("no such words"))
    }

    @Test
    fun songByIdIsTheRowOrNullWhenAbsent() {
        val song = songQuery(4, DispatchConsumer(SongMapper(1), 6), 1)
        // SingleRowReader yields the single mapped row as value, and an id with no row gives null
        // instead of throwing.
        assertEquals(Song(4, "When Evening Comes", 4, 1, null), song.execute(SingleRowReader(song, 1)).value)
        val absent = songQuery(99, DispatchConsumer(SongMapper(1), 6), 1)
        assertNull(absent.execute(SingleRowReader(absent, 1)).value)
    }

    @Test
    fun versesAndChorusesOfASongMapFromTheirColumnOrders() {
        val verses = songQuery(3, DispatchConsumer(EntityFactory(1), 7), 2).executeAsList()
        assertEquals(listOf(1L, 2L, 3L), verses.map { (it as Verse).verse_number })
        val choruses = songQuery(3, DispatchConsumer(EntityFactory(0), 8), 0).executeAsList()
        assertEquals(Chorus(3, 3, "Fill the cup and pass it round,\nfor every friend who cared.", 2), choruses[1])
        // Song 2 has no choruses, so its chorus query gives an empty list, not an error.
        assertEquals(emptyList<Any?>(), songQuery(2, DispatchConsumer(EntityFactory(0), 8), 0).executeAsList())
    }

    @Test
    fun songRowWithNullTitleThrows() {
        val cursor = MatrixCursor(arrayOf("id", "title", "position", "is_favorite", "midi_url"))
        cursor.addRow(arrayOf<Any?>(1L, null, 1L, null, null))
        // A MatrixCursor starts before its first row, so it must be moved there before the mapper
        // reads columns.
        cursor.moveToFirst()
        // The columns follow the Song field order seen above, and a null in the title column makes
        // mapping throw NullPointerException rather than build a Song.
        assertThrows(NullPointerException::class.java) { DispatchConsumer(SongMapper(0), 4)(SqlCursor(cursor)) }
    }

    @Test
    fun viewModelKeepsFavoritesAndSearchResults() {
        // The favourites list (ids 1 and 4, the two songs with is_favorite 1 above) is filled when
        // the view model is built, with no call.
        val viewModel = SelroVexViewModel()
        assertEquals(listOf(1L, 4L), viewModel.readOnlyUiState.value.favorites.map { it.id })
        viewModel.search("gulls")
        // The state is read straight after search returns, so both filteredSongs and searchQuery
        // must already be set by then.
        assertEquals(listOf("The Quiet Harbor"), viewModel.readOnlyUiState.value.filteredSongs.map { it.title })
        assertEquals("gulls", viewModel.readOnlyUiState.value.searchQuery)
    }
}
