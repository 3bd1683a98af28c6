/*
 * Supplies top-bar icon content as a two-argument function of (Composer, change flags). The helper
 * below also offers it as a no-argument composable. The class keeps its choice in one composable
 * lambda, and invoke runs that lambda with the given composer.
 */
package app.navigation

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.nav.ComposableLambdas

/**
 * Top-bar icon content picked by kind, called with its Composer and change flags. Kind 2: target
 * is the click action of an IconButton showing the menu icon. Any other kind: target is the
 * expanded state of a search toggle, and the content is the clear icon while expanded, the search
 * icon otherwise.
 */
@Suppress("UNCHECKED_CAST")
class ActionIconContent(private val target: Any?, private val kind: Int = 0) : (Any, Any) -> Any {
    private val content: @Composable () -> Unit = {
        if (kind == 2) {
            IconButton(onClick = { (target as () -> Any?)() }, content = ComposableLambdas.menuIcon as @Composable () -> Unit)
        } else {
            // Reading expanded.value here makes the content recompose, swapping the icon, when the
            // toggle flips.
            val icon = if ((target as MutableState<Boolean>).value) ComposableLambdas.clearIcon else ComposableLambdas.searchIcon
            (icon as @Composable () -> Unit)()
        }
    }

    /**
     * p1 must be a Composer and p2 an Int; the flags are passed on unchanged.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        (content as ComposableLambda).invoke(p1 as Composer, p2 as Int)
        return Unit
    }
}

/** The search toggle's icon as a composable lambda, for a Kotlin IconButton. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ActionIconContent(expanded: MutableState<Boolean>) = ActionIconContent(expanded, 0) as @Composable () -> Unit
