/*
 * Marks one verse record as an entry in the song's list.
 */
package app.compose.nav

import app.navigation.Verse

data class VerseItem(val verse: Verse) : ListEntry()
