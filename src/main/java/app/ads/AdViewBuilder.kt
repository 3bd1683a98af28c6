/*
 * Makes a full-width ad view, attaches its listener, sizes it from a resource and starts loading.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView

/** Builds the ad SDK's view for adUnitId and format, as tall as the dimen resource [height] names, and loads it. */
fun AdViewBuilder(context: Context, adUnitId: String, format: MaxAdFormat, height: Int): MaxAdView =
    MaxAdView(adUnitId, format, context).apply {
        setListener(AdViewListener())
        // height is a dimen resource id, not pixels; getDimensionPixelSize turns it into pixels
        // for the screen density.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(height))
        loadAd()
    }
