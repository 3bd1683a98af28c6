/*
 * Describes a drawer entry. icon loads its painter from iconResId on every read and can only be
 * read during composition.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** One drawer entry: its title, the drawable of its icon and the route it stands for. */
class NavigationItem(val title: String, val iconResId: Int, val route: String) {
    val icon: Painter @Composable get() = painterResource(iconResId)
}
