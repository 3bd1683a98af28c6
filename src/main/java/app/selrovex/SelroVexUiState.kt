/*
 * Immutable screen state: all songs, search hits, favorites, query and font size.
 */
package app.selrovex

import app.navigation.Song

data class SelroVexUiState(
    val songs: List<Song>,
    val filteredSongs: List<Song>,
    val favorites: List<Song>,
    val searchQuery: String,
    val fontSize: Int = 24
)
