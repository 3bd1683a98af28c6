package app.compose.nav;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import app.functions.ComposeLambda2;

/**
 * Shows the song text in a fixed weight, with its size taken from fontSize.
 */
public final class SongTitleText implements ComposeLambda2 {

    public final HeaderEntry state;
    public final int fontSize;

    public SongTitleText(HeaderEntry state, int fontSize) {
        this.state = state;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        if ((((Number) b).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            Modifier padding = PaddingKt.g(Modifier.Companion.a, 16, 12);
            String text = state.song.isFavorite;
            TextStyle style = MaterialTheme.c(composer).j;
            FontWeight fontWeight = FontWeight.e;
            long primaryColor = MaterialTheme.a(composer).q;
            long fontSizeSp = TextUnitKt.c(fontSize);
            // Line height stays 5 above the font size: 18 gives 23 and 35 gives 40.
            long lineHeightSp = TextUnitKt.c(fontSize + 5);
            // Letter spacing is fixed at 1 and does not scale with fontSize.
            long letterSpacing = TextUnitKt.c(1);
            TextKt.b(text, padding, primaryColor, fontSizeSp, null, fontWeight, null, letterSpacing, null, null, lineHeightSp, 0, false, 0, 0, null, style, composer, 12779568, 0, 64336);
        }
        return Unit.INSTANCE;
    }
}
