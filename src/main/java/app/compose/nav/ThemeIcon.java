/*
 * Draws the theme icon tinted with onSecondaryContainer. When darkMode is true it shows the
 * light-mode drawable, and otherwise the dark-mode drawable.
 */
package app.compose.nav;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import tenzizarohoni.vastlabs.com.R;
import kotlin.jvm.functions.Function2;

public final class ThemeIcon implements Function2 {

    /**
     * The icon always shows the mode opposite to this flag.
     */
    public final boolean darkMode;

    public ThemeIcon(boolean darkMode) {
        this.darkMode = darkMode;
    }

    /**
     * Nothing is drawn when the low two bits of b equal 2 and composer.getSkipping() returns true.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        if ((((Number) b).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeCalls.IconCall(
                PainterResources_androidKt.painterResource(
                    darkMode ? R.drawable.ic_light_mode : R.drawable.ic_dark_mode,
                    composer, 0),
                "Light Mode",
                null,
                ComposeCalls.onSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6)),
                composer,
                48,
                4);
        }
        return Unit.INSTANCE;
    }
}
