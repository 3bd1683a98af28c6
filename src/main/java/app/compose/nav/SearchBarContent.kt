package app.compose.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        TextField(
            value = searchState.value,
            onValueChange = {
                searchState.value = it
                viewModel.search(it)
            },
            modifier = Modifier.width(200.dp),
            placeholder = ComposableLambdas.navIconMenu as @Composable () -> Unit,
            leadingIcon = ComposableLambdas.navIconShare as @Composable () -> Unit,
            trailingIcon = TopBarLambda(2, searchState.value, viewModel) as @Composable () -> Unit,
            singleLine = true
        )
    }
}
