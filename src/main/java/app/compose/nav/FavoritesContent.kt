/*
 * Lays out the favorites screen for a fixed song list. A full-size column under the Scaffold's
 * padding holds either the rows or an empty-state card, and then a banner ad. The class captures
 * the list and navController; invoking it with the Scaffold's content padding composes the screen.
 */
package app.compose.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.applovin.mediation.MaxAdFormat
import app.ads.BannerAd
import app.navigation.Song

/**
 * list is a plain List, not State, so a different list shows only when a new FavoritesContent is
 * composed.
 */
class FavoritesContent(
    val list: List<Song>,
    val navController: NavHostController,
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The Scaffold's padding keeps the content clear of the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both branches take weight(1f), so they fill the height left over and push the banner
            // to the bottom. An empty list shows a centered placeholder card instead of the list.
            if (list.isEmpty()) {
                Column(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The card's content is AppComposables.emptyFavorites, cast to a no-argument
                    // composable. Its shape and color match the rows drawn by ItemListSection.
                    Surface(
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.surfaceContainerHigh,
                        content = AppComposables.emptyFavorites as @Composable () -> Unit,
                    )
                }
            } else {
                // Goes through ItemListSection's three-argument invoke, which forwards to Content.
                // weight comes from the enclosing Column's scope.
                ItemListSection(Modifier.weight(1f), list, navController)
            }
            // The banner comes after the weighted content, so it is shown below it whether or not
            // the list is empty.
            BannerAd("YOUR_BANNER_AD_UNIT_ID", MaxAdFormat.BANNER)
        }
    }
}
