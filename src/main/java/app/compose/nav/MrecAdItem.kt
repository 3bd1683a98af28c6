/*
 * Shared, stateless lazy-list item content that shows one MREC-format banner ad through BannerAd.
 */
package app.compose.nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import app.ads.BannerAd

import com.applovin.mediation.MaxAdFormat

class MrecAdItem : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        p1 as LazyItemScope; p2 as Composer; p3 as Int

        // The test passes when bit 16 of p3 is set and bit 1 is clear, so p3 = 16 can skip while
        // 17 cannot.
        if ((p3 and 0x11) == 16) {
            if (p2.skipping) {
                p2.skipToGroupEnd()
                return Unit
            }
        }
        p2.emit { BannerAd("YOUR_MREC_AD_UNIT_ID", MaxAdFormat.MREC) }
        return Unit
    }

    companion object {
        @JvmField
        val instance = MrecAdItem()
    }
}
