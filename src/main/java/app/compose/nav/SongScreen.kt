/*
 * Builds the song screen for one songId. It runs three queries against
 * AppGlobals.database.songQueries: one for the song row, one for its verses and one for its
 * choruses. It then merges verses and choruses into one alternating list. Font size and dark mode
 * are read from an activity-scoped SelroVexViewModel. A Scaffold then gets MainTopBar as its top
 * bar and ScaffoldBodyContent as its body.
 */
package app.compose.nav

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import app.data.AppGlobals
import app.serialization.DispatchConsumer
import app.navigation.Chorus
import app.navigation.EntityFactory
import app.navigation.SingleRowReader
import app.navigation.Song
import app.navigation.SongMapper
import app.navigation.SongQuery
import app.navigation.Verse
import app.selrovex.SelroVexViewModel

import java.util.ArrayList

import kotlin.math.max

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongContent(navigationController: NavHostController, songId: Long) {
    // All three queries share the same songId and differ only in the mapper and the last argument
    // passed.
    val songQuery = SongQuery(
        AppGlobals.database.songQueries,
        songId,
        DispatchConsumer(SongMapper(1), 6),
        1
    )
    val songResult = songQuery.execute(SingleRowReader(songQuery, 1)).value
    // A missing song row is not handled. It fails with a NullPointerException whose message
    // includes the query's string form.
    if (songResult == null) {
        throw NullPointerException("ResultSet returned null for $songQuery")
    }
    val songRecord = songResult as Song

    // Verses drive the list order. Their count also sets how many times a lone chorus is repeated.
    val versesRecords =
        SongQuery(
            AppGlobals.database.songQueries,
            songId,
            DispatchConsumer(EntityFactory(1), 7),
            2
        ).executeAsList() as List<Verse>

    var chorusRecords =
        SongQuery(
            AppGlobals.database.songQueries,
            songId,
            DispatchConsumer(EntityFactory(0), 8),
            0
        ).executeAsList() as List<Chorus>

    val verseCount = versesRecords.size

    // A single chorus is repeated once per verse
    if (chorusRecords.size == 1) {
        // Each copy gets id equal to its position. With 3 verses, ids 0, 1 and 2 all carry the
        // same song_id, chorus_number and content. With no verses the chorus list becomes empty.
        val chorus = chorusRecords[0]
        val fixedChorus = ArrayList<Chorus>()
        for (i in 0..<verseCount) {
            fixedChorus.add(
                Chorus(
                    id = i.toLong(),
                    song_id = chorus.song_id,
                    chorus_number = chorus.chorus_number,
                    content = chorus.content
                )
            )
        }
        chorusRecords = fixedChorus
    }

    val items = ArrayList<ListEntry>()

    // Entries are interleaved by position, one verse then one chorus. With 3 verses and 2 choruses
    // the list is V0 C0 V1 C1 V2; any surplus of either kind is appended in turn.
    val maxCount = max(versesRecords.size, chorusRecords.size)

    for (i in 0..<maxCount) {
        if (i < versesRecords.size) {
            items.add(VerseItem(versesRecords[i]))
        }
        if (i < chorusRecords.size) {
            items.add(ChorusItem(chorusRecords[i]))
        }
    }

    // The pinned behaviour's nestedScrollConnection is attached to the Scaffold below. Scrolling
    // in the body is therefore reported to the top bar that receives the same scrollBehavior.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // The cast throws unless the host is a ComponentActivity. Scoping to the activity makes every
    // screen in it get the same SelroVexViewModel.
    val activity = LocalActivity.current as ComponentActivity
    val selroVexViewModel =
        viewModel<SelroVexViewModel>(viewModelStoreOwner = activity)

    // Until the flow emits, the font size is 24 and dark mode is false. These starting values
    // reach both the top bar and the body on the first composition.
    val fontSize by selroVexViewModel.fontSizeFlow.collectAsState(24)

    val darkMode by selroVexViewModel.darkModeFlow.collectAsState(initial = false)

    // fontSize is passed as ScaffoldBodyContent's index argument. That class passes it on to
    // BannerListContent and from there to ListBuilder.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = rememberComposableLambda(
            2112441573,
            true,
            MainTopBar(
                scrollBehavior,
                songRecord,
                navigationController,
                selroVexViewModel,
                fontSize,
                darkMode
            ),
        ) as @Composable () -> Unit,
        content = rememberComposableLambda(
            522094842,
            true,
            ScaffoldBodyContent(
                fontSize,
                items
            ),
        ).slot()
    )
}
