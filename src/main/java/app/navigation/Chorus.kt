/*
 * Holds one chorus row: its id, the id of its song, its text and its chorus number.
 */
package app.navigation

data class Chorus(val id: Long, val song_id: Long, val content: String, val chorus_number: Long)
