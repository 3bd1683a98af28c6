/*
 * Draws the content text of a VerseItem's verse in body-large style with medium weight. The size
 * follows the font size supplied by the caller.
 */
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
import kotlin.jvm.functions.Function2;

public final class SongTitleText implements Function2 {

    public final VerseItem state;
    /**
     * Font size in sp. It drives both the text size and the line height.
     */
    public final int fontSize;

    public SongTitleText(VerseItem state, int fontSize) {
        this.state = state;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // Skipped only when the low two bits of b equal 2 and the composer can skip. Otherwise the
        // content is read from state again.
        if ((((Number) b).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padding = ComposeCalls.paddingSymmetric(Modifier.Companion, 16, 12);
            String text = state.getVerse().getContent();
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long textColor = ComposeCalls.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            long fontSizeSp = TextUnitKt.getSp(fontSize);
            // Line height is the font size plus 5 sp, so 20 sp text gets 25 sp lines.
            long lineHeightSp = TextUnitKt.getSp(fontSize + 5);
            // Letter spacing stays at a fixed 1 sp whatever the font size.
            long letterSpacing = TextUnitKt.getSp(1);
            ComposeCalls.SizedTextCall(text, padding, textColor, fontSizeSp, fontWeight, letterSpacing, lineHeightSp, style, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
