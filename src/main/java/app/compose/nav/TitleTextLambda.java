/*
 * Draws the app bar title. It is a Function2 that takes a Composer and change flags and either
 * skips or emits bold text in the theme's titleLarge style. ComposableLambdas.titleText wraps the
 * shared INSTANCE.
 */
package app.compose.nav;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleTextLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every wrapper.
     */
    public static final TitleTextLambda INSTANCE = new TitleTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Typography is read from the current MaterialTheme through the composer, so the style
            // follows the active theme.
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleLarge();
            ComposeCalls.TextCall("Tenzi za Rohoni", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, titleStyle, composer, 196614, 3120, 55262);
        }
        return Unit.INSTANCE;
    }
}
