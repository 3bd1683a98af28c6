/*
 * Builds the home top bar's search TextField and exposes it as a three-argument function, the
 * shape of TopAppBar's actions slot. The field reads and writes the shared searchState, so both
 * edits and outside resets of that state show in it. Every keystroke also calls viewModel.search.
 */
package app.compose.nav

import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selrovex.SelroVexViewModel

/**
 * The home bar's search field. Each edit is kept in searchState and searched at once; the clear
 * button (TopBarLambda's default kind) shows while the text is not empty.
 */
@Suppress("UNCHECKED_CAST")
class SearchBarContent(
    private val viewModel: SelroVexViewModel,
    private val searchState: MutableState<String>
) : (Any, Any, Any) -> Any {
    /**
     * searchState.value is read inside the lambda, so the field recomposes when the state changes.
     * The trailing icon is rebuilt with the current text each time.
     */
    private val content: @Composable () -> Unit = {
        TextField(
            value = searchState.value,
            onValueChange = {
                searchState.value = it
                viewModel.search(it)
            },
            modifier = Modifier.width(200.dp),
            placeholder = ComposableLambdas.searchPlaceholder as @Composable () -> Unit,
            leadingIcon = ComposableLambdas.searchIcon as @Composable () -> Unit,
            trailingIcon = TopBarLambda(2, searchState.value, viewModel) as @Composable () -> Unit,
            singleLine = true
        )
    }

    /**
     * Called as the bar's actions, with the RowScope, the Composer and change flags. The flags
     * describe the RowScope, so the field is composed with none.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        (content as ComposableLambda).invoke(p2 as Composer, 0)
        return Unit
    }
}
