/*
 * Loads every song from the database into a MutableStateFlow of SelroVexUiState at construction,
 * and search later replaces the search fields in it. Both loadSongs and search update state
 * through copy, so each changes only its own fields and leaves the rest as they were. Font size
 * and dark mode are not part of uiState; they are read as separate flows over DataStore
 * preferences.
 */
package app.selrovex

import android.util.Log
import androidx.lifecycle.ViewModel
import app.data.AppGlobals
import app.settings.DarkModeSettings
import app.settings.FontSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class SelroVexViewModel : ViewModel() {

    val fontSizeFlow = with(FontSettings) {
        // A missing fontSizeKey reads as 24, the default of SelroVexUiState and PreferenceValueMapper.
        AppGlobals.context.dataStore.data.map { it[fontSizeKey] ?: 24 }
    }
    val darkModeFlow = with(DarkModeSettings) {
        // Dark mode reads as off until darkModeKey has been stored.
        AppGlobals.context.darkModeDataStore.data.map { it[darkModeKey] ?: false }
    }

    val uiState = MutableStateFlow(
        SelroVexUiState(
            searchQuery = "",
            songs = emptyList(),
            filteredSongs = emptyList(),
            favorites = emptyList()
        )
    )
    /**
     * Read-only view for collectors; writes still go through uiState, which is itself public.
     */
    val readOnlyUiState = uiState.asStateFlow()

    init {
        loadSongs()
    }

    fun loadSongs() {
        val songs = AppGlobals.database.mainQueries.getAllSongs()
            .executeAsList()

        // Only rows whose is_favorite is exactly 1 count as favorites.
        val favorite = songs.filterTo(ArrayList()) { it.is_favorite == 1L }

        with(uiState) { value = value.copy(songs = songs, favorites = favorite) }
    }

    fun search(query: String) {
        Log.d("Search", "Search query: $query : ${query.length}")
        val results = AppGlobals.database.mainQueries
            .searchSongs(query)
            .executeAsList()

        Log.d("Search", "Search results: ${results.size}")
        // filteredSongs and searchQuery are replaced together so they stay in step, while songs
        // and favorites keep their values.
        with(uiState) { value = value.copy(filteredSongs = results, searchQuery = query) }
    }

}
