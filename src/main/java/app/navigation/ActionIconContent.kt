package app.navigation

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.nav.ComposableLambdas

/**
 * Top-bar icon content picked by kind. Kind 2: target is the click action of an IconButton showing
 * the menu icon. Any other kind: target is the expanded state of a search toggle, and the content
 * is the clear icon while expanded, the search icon otherwise.
 */
@Suppress("UNCHECKED_CAST")
class ActionIconContent(private val target: Any?, private val kind: Int = 0) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (kind == 2) {
            IconButton(onClick = { (target as () -> Any?)() }, content = ComposableLambdas.navIconBack as @Composable () -> Unit)
        } else {
            val icon = if ((target as MutableState<Boolean>).value) ComposableLambdas.topBarActions else ComposableLambdas.navIconShare
            (icon as @Composable () -> Unit)()
        }
    }
}
