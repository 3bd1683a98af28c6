/*
 * Draws the verse number of the given VerseItem as bold, padded title-medium text in the theme's
 * onSurface color.
 */
package app.compose.nav;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountLabel implements Function2 {

    public final VerseItem state;

    public CountLabel(VerseItem state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // Skips emission only when the low two bits of the changed flags equal 2 and the composer
        // allows skipping. Any other value rebuilds the label from the current state.
        if ((((Number) b).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padding = ComposeCalls.paddingSymmetric(Modifier.Companion, 16, 4);
            // The number is read from state on every composition, so a changed verse appears the
            // next time this lambda recomposes.
            String text = String.valueOf(state.getVerse().getVerse_number());
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
            long textColor = ComposeCalls.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            FontWeight fontWeight = FontWeight.Companion.getBold();
            ComposeCalls.TextCall(text, padding, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 65496);
        }
        return Unit.INSTANCE;
    }
}
