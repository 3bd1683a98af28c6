/*
 * Implements the AppLovin MAX ad-view listener so an ad view can report its lifecycle; every
 * callback body holds only a comment, so load, display, click and resize events change nothing in
 * the app.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/**
 * Silences the inspection that flags the empty override bodies below.
 */
@Suppress("EmptyMethod")
class AdViewListener : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        /* 성공 */
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        /* 실패 */
    }

    override fun onAdHidden(ad: MaxAd) {
        /* 내림 */
    }

    override fun onAdClicked(ad: MaxAd) {
        /* 클릭 됨 */
    }

    override fun onAdExpanded(ad: MaxAd) {
        /* 확장 */
    }

    override fun onAdCollapsed(ad: MaxAd) {
        /* 닫힘 */
    }

    override fun onAdDisplayed(ad: MaxAd) {
        /* 표시됨 */
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        /* 표시 실패 */
    }
}
