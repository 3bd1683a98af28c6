package app.compose.nav

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer

import app.functions.ComposeLambda3

/**
 * Holds no state, so the single shared instance is reused. The Surface content is always
 * TitleTextLambda.INSTANCE.
 */
class PaddedSurfaceContent : ComposeLambda3 {
    override fun invoke(p1: Any, p2: Any, p4: Any): Any {
        p1 as PaddingValues; p2 as Composer; p4 as Int
        var dirty = p4
        // When the caller has not flagged p1, p2.L decides the bit recorded before the skip test.
        if ((p4 and 6) == 0) {
            dirty = dirty or (if (p2.L(p1)) 4 else 2)
        }

        if ((dirty and 0x13) == 18) {
            if (p2.s()) {
                p2.v()
                return Unit
            }
        }
        SurfaceKt.a(
            PaddingKt.e(SizeKt.b, p1), null, 0L, 0L,
            0.0f, 0.0f, null, TitleTextLambda.INSTANCE, p2, 12582912, 126
        )
        return Unit
    }

    companion object {
        val instance = PaddedSurfaceContent()
    }
}
