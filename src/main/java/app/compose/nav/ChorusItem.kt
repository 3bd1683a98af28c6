/*
 * Marks one chorus record as an entry in the song's list.
 */
package app.compose.nav

import app.navigation.Chorus

data class ChorusItem(val chorus: Chorus) : ListEntry()
