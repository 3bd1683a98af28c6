/*
 * Renders song lists as lazy columns whose rows come from songListItemContent, plus the
 * single-song card and the home list's header and item region. Content is the shared entry point:
 * the three-argument invoke forwards to it, and ItemListSectionContent calls it from Java. The
 * home variant keeps its own LazyListState so that a launched effect can watch its scrolling and
 * hide the keyboard.
 */
package app.compose.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.navigation.Song

/** Lists of songs: one row per song, "N. TITLE", which opens the song on a tap. */
object ItemListSection {
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier, songs: List<Song>, navController: NavHostController) {
        // Rows are keyed by position, since no key function is passed. An empty songs list
        // composes an empty column.
        LazyColumn(modifier) { items(songs.size, itemContent = songListItemContent(songs, navController)) }
    }

    @Composable
    operator fun invoke(modifier: Modifier, songs: List<Song>, navController: NavHostController) =
        Content(modifier, songs, navController)

    /** One song's row; onClick runs on a tap. */
    @Composable
    operator fun invoke(song: Song, onClick: () -> Any?) {
        Surface(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surfaceContainerHigh
        ) {
            Box(Modifier.padding(16.dp)) { NumberedLabel(song) }
        }
    }
}

/** The gap between the home bar and the first row. */
@Composable
fun ItemListSectionHeader() = Spacer(Modifier.height(8.dp))

/**
 * The home rows, or NoResultsText when there are none. Scrolling the rows hides the keyboard.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.ItemListSectionItems(items: List<Any>, navController: NavHostController) {
    val listState = rememberLazyListState()
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on the list state and the keyboard controller, so the effect restarts if either one
    // changes.
    LaunchedEffect(listState, keyboard) { KeyboardHideEffect(listState, keyboard) }
    if (items.isEmpty()) {
        Box(Modifier.weight(1f).padding(16.dp)) { (ComposeLambdas.noResultsText as @Composable () -> Unit)() }
    } else {
        LazyColumn(Modifier.weight(1f), listState) {
            // The cast is unchecked: every item is rendered as a Song, so only Song values belong
            // in items.
            items(items.size, itemContent = songListItemContent(items as List<Song>, navController))
        }
    }
}
