/*
 * Lays out a Scaffold with a pinned top bar from TopBarLambda variant 0. Its body lists favorites
 * read from the UI state of the activity-scoped SelroVexViewModel.
 */
package app.compose.nav

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.selrovex.SelroVexViewModel

object TopBarScaffold {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(navigationController: NavHostController) {
        // Scoping the view model to the activity returns the same instance to every caller in that
        // activity. The cast throws if there is no activity or it is not a ComponentActivity.
        val owner = LocalActivity.current as ComponentActivity
        val vmInstance = viewModel<SelroVexViewModel>(viewModelStoreOwner = owner, extras = owner.defaultViewModelCreationExtras)
        // collectAsState recomposes this function whenever the state flow emits, so the favorites
        // list passed to the content stays current.
        val state by vmInstance.readOnlyUiState.collectAsState()
        val list = state.favorites
        val topAppBarState = rememberTopAppBarState()
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = TopBarLambda(0, scrollBehavior, navigationController) as @Composable () -> Unit,
            content = { FavoritesContent(list, navigationController)(it) },
        )
    }

}
