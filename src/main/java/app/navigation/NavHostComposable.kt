/*
 * Composes the app's root screen for MainActivity. Each composition creates a navigation
 * controller, configures the push SDK and asks for notification permission. It registers a click
 * listener that drives navigation, then wraps MainContent in a theme that follows the view model's
 * dark-mode flow.
 */
package app.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.logging.LogLevel
import app.navigation.NotificationClickHandler
import app.push.PushSdkProvider
import app.selrovex.SelroVexViewModel
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tenzizarohoni.vastlabs.com.MainActivity

class NavHostComposable(val activity: MainActivity) {

    @Composable
    operator fun invoke() {
        val navController: NavHostController = rememberNavController()

        // Push SDK setup: verbose logging, init, and routing of notification clicks into navigation
        val pushSdk = PushSdkProvider.instance
        // These setup calls sit directly in the composable body, so they run again on every
        // recomposition, not just once.
        pushSdk.value.debug.logLevel = LogLevel.VERBOSE
        pushSdk.value.initWithContext(activity, "YOUR_PUSH_APP_ID")
        // The permission request runs on the IO dispatcher and is launched outside the
        // composition's own coroutine scope.
        CoroutineScope(Dispatchers.IO).launch {
            pushSdk.value.notifications.requestPermission(true)
        }
        // Keyed on navController, so the listener is added once per controller and removed on
        // dispose, which prevents duplicate handlers firing.
        DisposableEffect(navController) {
            val clickHandler = NotificationClickHandler(navController)
            pushSdk.value.notifications.addClickListener(clickHandler)
            onDispose { pushSdk.value.notifications.removeClickListener(clickHandler) }
        }

        val scope = rememberCoroutineScope()
        val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)
        val viewModel: SelroVexViewModel = viewModel()
        // The initial value false renders the light theme until darkModeFlow emits, and later
        // emissions recompose AppTheme.
        val darkMode: Boolean = viewModel.darkModeFlow.collectAsState(false).value

        AppTheme(darkMode) {
            MainContent(navController, drawerState, scope)
        }
    }
}
