package app.compose.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda


/**
 * Holds no state, so the single shared instance is reused. The Surface content is always
 * ComposeLambdas.androidViewHost, the privacy policy's WebView.
 */
class PaddedSurfaceContent : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        p1 as PaddingValues; p2 as Composer; p3 as Int
        var dirty = p3
        // Unless the caller flagged p1, p2.changed(p1) sets the bit recorded before the skip test.
        if ((p3 and 6) == 0) {
            dirty = dirty or (if (p2.changed(p1)) 4 else 2)
        }

        if ((dirty and 0x13) == 18) {
            if (p2.skipping) {
                p2.skipToGroupEnd()
                return Unit
            }
        }
        (surfaceCall as ComposableLambda).invoke(
            Modifier.fillMaxSize().padding(p1), ComposeLambdas.androidViewHost,
            p2, 0
        )
        return Unit
    }

    companion object {
        @JvmField
        val instance = PaddedSurfaceContent()
    }
}
