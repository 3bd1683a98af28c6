/*
 * The row-to-Song function for song queries. is_favorite and midi_url stay null when the row holds
 * NULL there.
 */
package app.navigation

/**
 * Builds a Song from a songs row (DispatchConsumer kinds 4 to 6). The kind names the query it
 * serves (0 all songs, 1 one song, 2 search); every kind builds the same.
 */
class SongMapper(val kind: Int) : (Long, String, Long, Long?, String?) -> Song {
    override fun invoke(id: Long, title: String, position: Long, is_favorite: Long?, midi_url: String?): Song =
        Song(id, title, position, is_favorite, midi_url)
}
