/*
 * Holds one verse row: its id, the id of its song, an optional verse number and its text.
 */
package app.navigation

data class Verse(val id: Long, val song_id: Long, val verse_number: Long?, val content: String)
