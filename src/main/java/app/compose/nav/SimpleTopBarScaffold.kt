/*
 * Lays out a Scaffold whose top bar, built by TopBarLambda variant 1, collapses as content scrolls
 * and reappears as soon as it scrolls back. The body is drawn by ComposeLambdas.paddedSurface on a
 * surfaceContainerHigh background.
 */
package app.compose.nav

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavHostController

object SimpleTopBarScaffold {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(navigationController: NavHostController) {
        val topAppBarState = rememberTopAppBarState()
        // The nestedScroll modifier on the Scaffold feeds scroll deltas to this behavior, and
        // without it the bar would never move.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = TopBarLambda(1, scrollBehavior, navigationController) as @Composable () -> Unit,
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            content = { (ComposeLambdas.paddedSurface as ComposableLambda).invoke(it, currentComposer, 0) },
        )
    }
}
