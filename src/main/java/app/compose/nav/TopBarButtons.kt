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
 * @param listLink 그룹별 가나다 목록 링크 정보
 */
@Composable
fun RowScope.TopBarButtons(
    viewModel: SelroVexViewModel,
    fontSize: Int,
    listLink: Boolean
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
    // 목록형과 그룹형
    IconButton(onClick = remember(viewModel, listLink) {
        // Rebuilt whenever listLink flips, so the toggle acts on the mode currently shown.
        ToggleAction(viewModel, listLink)
    } as () -> Unit, content = ThemeIcon(listLink) as @Composable () -> Unit)
}
