/*
 * Draws one icon button whose click handler and icon content are both built from the shared
 * expanded state.
 */
package app.compose.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.navigation.ActionIconContent
import app.navigation.ActionRunner
import app.selrovex.SelroVexViewModel

/**
 * 앱 바 액션 버튼
 *
 * @param model 뷰 모델
 * @param expanded 확장 여부
 */
@Composable
fun RowScope.AppBarActions(
    model: SelroVexViewModel,
    expanded: MutableState<Boolean>
) {
    // Keyed on model and expanded, one ActionRunner survives recompositions and is rebuilt only
    // when either key object changes.
    val onClick = remember(model, expanded) { ActionRunner(model, expanded) }
    IconButton(onClick = onClick, content = ActionIconContent(expanded))
}
