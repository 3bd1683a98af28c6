package app.compose.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

/**
 * 스캐폴드 컨텐츠
 *
 * @param innerPadding 스캐폴드 안쪽 여백
 * @param searchQuery 검색어
 * @param originalEntries 임시 엔트리 리스트
 * @param entries 본문 엔트리 리스트
 * @param navController 네비게이션 컨트롤러
 */
@Composable
fun ScaffoldContent(
    innerPadding: PaddingValues,
    searchQuery: String,
    entries: List<Any>,
    originalEntries: List<Any>,
    navController: NavHostController
) {
    // innerPadding comes before fillMaxSize, so the surface fills only the space left inside the
    // scaffold's padding instead of spreading under its bars.
    Surface(
        // 섹션 컨텐츠
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        // Column
        content = {
            ScreenContent(
                searchQuery = searchQuery,
                entries = entries,
                originalEntries = originalEntries,
                navController = navController
            )
        }
    )
}
