/*
 * Scaffold body for the song screen. It takes the scaffold's PaddingValues and shows a full-size
 * Surface padded at the top. Inside the Surface it places BannerListContent, built from the same
 * index and items, wrapped as a remembered composable lambda.
 */
package app.compose.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.rememberComposableLambda


import java.util.ArrayList

class ScaffoldBodyContent(
    private val index: Int,
    private val items: ArrayList<ListEntry>
) : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        p1 as PaddingValues; p2 as Composer; p3 as Int
        var dirty = p3
        // Unless the caller flagged p1, compare it through p2.changed and record 4 or 2 before the
        // skip test.
        if ((p3 and 6) == 0) {
            dirty = dirty or (if (p2.changed(p1)) 4 else 2)
        }

        // The mask 0x13 keeps bits 1, 2 and 16. With dirty = 18 (unchanged p1) the call can skip.
        // With dirty = 20 (p1 changed) the mask gives 16, so the Surface is emitted again.
        if ((dirty and 0x13) == 18) {
            if (p2.skipping) {
                p2.skipToGroupEnd()
                return Unit
            }
        }
		// Only the top inset from p1 is applied. Bottom, start and end padding from the scaffold
		// are not used here.
		p2.emit { Surface(
			Modifier.fillMaxSize().padding(
				top = p1.calculateTopPadding()
			),
			content = rememberComposableLambda(-1141115755, true, BannerListContent(index, items)) as @Composable () -> Unit
		)
		}
        return Unit
    }
}
