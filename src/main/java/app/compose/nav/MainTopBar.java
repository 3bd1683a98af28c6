/*
 * Composable body for a song screen's top app bar. It copies the default top bar colors with the
 * theme's surfaceContainer as the override, then fills three slots. The title slot shows
 * NumberedLabel for song, the navigation slot holds a NavIconButton driven by navController, and
 * the action row is TopBarButtons, which receives viewModel, fontSize and darkMode. scrollBehavior
 * is forwarded so the bar can respond to the screen's scrolling.
 */
package app.compose.nav;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import app.navigation.Song;
import app.selrovex.SelroVexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MainTopBar implements Function2 {

    public final TopAppBarScrollBehavior scrollBehavior;
    public final Song song;
    public final NavHostController navController;
    public final SelroVexViewModel viewModel;
    /**
     * Current font size, passed straight through to the action row. The bar itself never changes
     * it.
     */
    public final int fontSize;
    public final boolean darkMode;

    public MainTopBar(
            TopAppBarScrollBehavior scrollBehavior,
            Song song,
            NavHostController navController,
            SelroVexViewModel viewModel,
            int fontSize,
            boolean darkMode) {
        this.scrollBehavior = scrollBehavior;
        this.song = song;
        this.navController = navController;
        this.viewModel = viewModel;
        this.fontSize = fontSize;
        this.darkMode = darkMode;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // Skips only when the low two bits of the changed flags equal 2 and the composer can skip.
        // In that case the previously emitted bar is kept.
        if ((((Number) b).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopAppBarColors colors = ComposeCalls.copyTopAppBarColors(TopAppBarDefaults.INSTANCE.topAppBarColors(composer, 6), 0L, ComposeCalls.surfaceContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 29);
            // Each slot lambda is remembered under a fixed key, so the same instance survives
            // recomposition while its captured values are refreshed.
            ComposeCalls.TopAppBarCall(
                ComposableLambdaKt.rememberComposableLambda(-1790295298, true, (Function2) (c, changed) -> { NumberedLabelKt.NumberedLabel(song, (Composer) c, 0); return Unit.INSTANCE; }, composer, 54),
                null,
                ComposableLambdaKt.rememberComposableLambda(1096946048, true, new NavIconButton(navController, 2), composer, 54),
                ComposableLambdaKt.rememberComposableLambda(-1045842327, true, (Function3) (scope, c, changed) -> { TopBarButtonsKt.TopBarButtons((RowScope) scope, viewModel, fontSize, darkMode, (Composer) c, 0); return Unit.INSTANCE; }, composer, 54),
                0.0F,
                0.0F,
                null,
                colors,
                scrollBehavior,
                composer,
                3462,
                114);
        }
        return Unit.INSTANCE;
    }
}
