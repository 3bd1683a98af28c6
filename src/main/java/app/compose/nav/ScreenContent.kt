package app.compose.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.applovin.mediation.MaxAdFormat

/**
 * 색션 컨텐츠
 *
 * @param searchQuery 검색어
 * @param entries 본문 엔트리 리스트
 * @param originalEntries 임시 엔트리 리스트
 * @param navController 네비게이션 컨트롤러
 */
@Composable
fun ScreenContent(
    searchQuery: String,
    entries: List<Any>,
    originalEntries: List<Any>,
    navController: NavHostController
) {
    // A non-empty searchQuery selects entries; an empty one falls back to originalEntries.
    val items = if (searchQuery.isNotEmpty()) entries else originalEntries
    // Children stack top to bottom as header, items, then banner, so the ad always sits below the
    // list.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 섹션 헤더
        ItemListSectionHeader()
        // 섹션 아이템
        ItemListSectionItems(items, navController)
        // 배너 광고
        app.ads.BannerAd("YOUR_AD_UNIT_ID", MaxAdFormat.BANNER)
    }
}
