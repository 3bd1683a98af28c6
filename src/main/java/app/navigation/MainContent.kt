/*
 * Wires the app's navigation. MainContent wraps a NavHost in the drawer and maps each route to its
 * screen. SongListScreen builds the home Scaffold from the view model's UI state. Data flows from
 * readOnlyUiState into the search field state and the list content, while user actions go back
 * through viewModel.search and the drawer toggle.
 */
package app.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.nav.NavHostContent
import app.compose.nav.ScaffoldContent
import app.compose.nav.SimpleTopBarScaffold
import app.compose.nav.TopBarContent
import app.compose.nav.TopBarScaffold
import app.messaging.MessagingUtils
import app.selrovex.SelroVexViewModel
import app.settings.DrawerToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer around the app's NavHost: "songList" (the start), "favorites", "privacyPolicy" and
 * "songView/{id}" with the song id.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainContent(navController: NavHostController, drawerState: DrawerState, scope: CoroutineScope) {
    // Taken here, outside the NavHost, so the home screen shares the activity's view model.
    val viewModel: SelroVexViewModel = viewModel()
    MessagingUtils.showNavigationDrawer(navController, drawerState, scope) {
        NavHost(navController, startDestination = "songList") {
            composable("songList") { SongListScreen(navController, drawerState, scope, viewModel) }
            composable("favorites") { TopBarScaffold.show(navController) }
            composable("privacyPolicy") { SimpleTopBarScaffold.show(navController) }
            // The id argument is LongType, so for "songView/12", getLong("id") gives 12.
            // NotificationClickHandler builds its routes in this same pattern.
            composable("songView/{id}", listOf(navArgument("id") { type = NavType.LongType })) {
                (NavHostContent(navController, it.arguments!!.getLong("id"), 0) as @Composable () -> Unit)()
            }
        }
    }
}

/**
 * The home screen: the bar with the menu and the search field over all songs, or over the search
 * hits while a query is set.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SongListScreen(
    navController: NavHostController,
    drawerState: DrawerState,
    scope: CoroutineScope,
    viewModel: SelroVexViewModel
) {
    val uiState by viewModel.readOnlyUiState.collectAsState()
    // Renewed whenever the view model's query changes, so the clear button empties the field too.
    val searchState = remember(uiState.searchQuery) { mutableStateOf(uiState.searchQuery) }
    // A pinned bar stays in place. nestedScroll below feeds it the content's scrolling, so the bar
    // can change color when content passes under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Remembered on drawerState and scope, so the top bar gets the same callback across
    // recompositions. Each call launches DrawerToggle in scope.
    val openDrawer = remember(drawerState, scope) {
        { scope.launch(block = DrawerToggle(drawerState)) }
    }
    // ScaffoldContent gets the query with both the filtered and the full song lists, and chooses
    // between them.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = TopBarContent(scrollBehavior, openDrawer, viewModel, searchState) as @Composable () -> Unit
    ) { innerPadding ->
        ScaffoldContent(innerPadding, uiState.searchQuery, uiState.filteredSongs, uiState.songs, navController)
    }
}
