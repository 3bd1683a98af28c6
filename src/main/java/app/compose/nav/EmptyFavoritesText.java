/*
 * Renders the empty-favorites message as fixed title-large text, padded by 16 on every side and
 * tinted with the theme's onSurfaceVariant color.
 */
package app.compose.nav;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyFavoritesText implements Function2 {
    /**
     * AppComposables.emptyFavorites reuses this single instance. The class keeps no state, so one
     * copy serves every caller.
     */
    public static final EmptyFavoritesText INSTANCE = new EmptyFavoritesText();

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        if ((((Number) b).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleLarge();
            long textColor = ComposeCalls.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            // The message is a literal rather than a string resource, so it does not change with
            // the device language.
            ComposeCalls.TextCall("No favorite songs found", ComposeCalls.paddingAll(Modifier.Companion, 16), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
