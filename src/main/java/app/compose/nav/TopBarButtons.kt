package app.compose.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selrovex.SelroVexViewModel

/**
 * 앱 바 액션 버튼
 *
 * @param viewModel 뷰모델
 * @param fontSize 글씨 크기
 * @param darkMode 다크 모드 여부
 */
@Composable
fun RowScope.TopBarButtons(
    viewModel: SelroVexViewModel,
    fontSize: Int,
    darkMode: Boolean
) {
    // 글씨 줄이기
    IconButton(onClick = remember(viewModel, fontSize) {
        // Remembered on fontSize, so the callback is rebuilt with the current size each time it
        // changes; 0 pairs with the shrink button.
        FontSizeStepper(viewModel, fontSize, 0)
    } as () -> Unit, content = IconLambdas.decreaseFontIcon as @Composable () -> Unit)
    // 글씨 키우기
    IconButton(onClick = remember(viewModel, fontSize) {
        // 1 pairs with the grow button.
        FontSizeStepper(viewModel, fontSize, 1)
    } as () -> Unit, content = IconLambdas.increaseFontIcon as @Composable () -> Unit)
    // 다크 모드 전환
    IconButton(onClick = remember(viewModel, darkMode) {
        // Rebuilt whenever darkMode flips, so the toggle acts on the mode currently shown.
        ToggleAction(viewModel, darkMode)
    } as () -> Unit, content = ThemeIcon(darkMode) as @Composable () -> Unit)
}
