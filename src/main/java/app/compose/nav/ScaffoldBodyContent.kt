package app.compose.nav

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

import app.functions.ComposeLambda3

import java.util.ArrayList

/**
 * Builds a fresh BannerListContent inside a Surface on every non-skipped call, handing index and
 * items through unchanged.
 */
class ScaffoldBodyContent(
    private val index: Int,
    private val items: ArrayList<ListEntry>
) : ComposeLambda3 {
    override fun invoke(p1: Any, p2: Any, p4: Any): Any {
        p1 as PaddingValues; p2 as Composer; p4 as Int
        var dirty = p4
        // When the caller has not flagged p1, compare it through p2.L and record 4 or 2 before the
        // skip test.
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
			PaddingKt.j(
				SizeKt.c, 0.0f, p1.d(), 0.0f, 0.0f, 13
			), null, 0L, 0L, 0.0f, 0.0f, null,
			ComposableLambdaKt.b(-1141115755, BannerListContent(index, items), p2), p2, 12582912, 126
		)
        return Unit
    }
}
