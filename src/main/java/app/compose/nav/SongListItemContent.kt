package app.compose.nav

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.navigation.Song

// Item content for a lazy list of songs, indexed by position
fun songListItemContent(
    songs: List<Song>,
    navController: NavHostController
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val song = songs[index]
    Spacer(Modifier.size(8.dp))
    val action = remember(navController, song) { NavigateToSongAction(navController, song) }

    ItemListSection(song, action)
}
