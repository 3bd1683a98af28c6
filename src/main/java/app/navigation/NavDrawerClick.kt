/*
 * Handles a tap on a drawer entry according to its route. Two routes open store pages through
 * AppUtils.openUrl, "share" opens the system share sheet with the app's share message, and any
 * other route navigates inside the app. Whichever branch runs, the drawer is closed afterwards on
 * scope.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material3.DrawerState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tenzizarohoni.vastlabs.com.R
import app.AppUtils

internal class NavDrawerClick(
    private val item: NavigationItem,
    private val context: Context,
    private val route: String?,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : () -> Unit {

    override fun invoke() {
        when (item.route) {
            "update" -> AppUtils.openUrl(
                context,
                "https://play.google.com/store/apps/details?id=com.example.selrovex"
            )

            "moreApps" -> AppUtils.openUrl(
                context,
                "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
            )

            "share" -> {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message))
                    type = "text/plain"
                }
                // createChooser shows the system chooser on every share rather than reusing a
                // default app; the null argument gives it no title.
                val shareIntent = Intent.createChooser(sendIntent, null)
                // If no activity can handle the chooser, the exception is caught and a long toast
                // reports the problem instead.
                try {
                    context.startActivity(shareIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.error_no_share_app), Toast.LENGTH_LONG).show()
                }
            }

            else -> if (route != item.route) {
                // Runs only when item.route differs from the current route, so tapping the already
                // selected entry just closes the drawer.
                navController.navigate(item.route) {
                    // Pops back to the start screen and saves its state, so repeated drawer hops do
                    // not build up a back stack.
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                }
            }
        }
        // close() is a suspending animation, so it is launched on scope rather than called from
        // this non-suspending handler.
        scope.launch { drawerState.close() }
    }
}
