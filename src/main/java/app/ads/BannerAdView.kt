/*
 * Places a MAX ad view inside Compose through AndroidView, sizing the Compose slot and the native
 * view from the same dimension resource.
 */
package app.ads

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.MaxAdFormat

@Composable
fun BannerAd(adUnitId: String, format: MaxAdFormat) {
    // MREC selects mrec_height and every other format, BANNER included, selects banner_height; the
    // resource id, not a pixel size, is kept.
    val height: Int = if (format==MaxAdFormat.MREC) R.dimen.mrec_height else R.dimen.banner_height
    // The factory runs only when the view is first created, so a later adUnitId or format change
    // does not rebuild it.
    AndroidView(
        modifier = Modifier
            .height(dimensionResource(height))
            .padding(top = 8.dp),
        factory = { context -> AdViewBuilder(context, adUnitId, format, height) }
    )
}
