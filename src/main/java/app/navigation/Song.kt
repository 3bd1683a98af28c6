/*
 * Holds one song row: its id, title, position, optional is_favorite value and optional MIDI URL.
 */
package app.navigation

data class Song(val id: Long, val title: String, val position: Long, val is_favorite: Long?, val midi_url: String?)
