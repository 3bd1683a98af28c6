/*
 * A suspend block that flips the drawer, opening it when closed and closing it otherwise.
 */
package app.settings

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope

class DrawerToggle(private val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Both calls suspend while the drawer animates to its new state.
        if (drawerState.currentValue == DrawerValue.Closed) drawerState.open()
        else drawerState.close()
    }
}
