/*
 * Composable body for a search top app bar, rebuilt unless Compose is allowed to skip. Colors are
 * the default top bar colors with the theme's surfaceContainer applied through
 * copyTopAppBarColors. scrollBehavior is forwarded so the bar can respond to scrolling. The
 * navigation and action slots are remembered lambdas, so their instances persist while the
 * captured fields are refreshed on each composition.
 */
package app.compose.nav;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ActionIconContent;
import app.selrovex.SelroVexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * App bar with the fixed ComposableLambdas.titleText, a navigation icon around onNavigate, and a
 * SearchBarContent action slot sharing viewModel and searchState.
 */
public final class TopBarContent implements Function2 {

    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * Invoked only through ActionIconContent in the navigation slot.
     */
    public final Function0 onNavigate;
    public final SelroVexViewModel viewModel;
    /**
     * Owned by the caller; this class passes it on but never reads or writes it.
     */
    public final MutableState searchState;

    public TopBarContent(
            TopAppBarScrollBehavior scrollBehavior,
            Function0 onNavigate,
            SelroVexViewModel viewModel,
            MutableState searchState) {
        this.scrollBehavior = scrollBehavior;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
        this.searchState = searchState;
    }

    /**
     * Skipped only when the low two bits of b equal 2 and composer.getSkipping() returns true;
     * any other flag value rebuilds the bar.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        if ((((Number) b).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopAppBarColors colors = ComposeCalls.copyTopAppBarColors(TopAppBarDefaults.INSTANCE.topAppBarColors(composer, 6), 0L, ComposeCalls.surfaceContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 29);
            ComposeCalls.TopAppBarCall(
                ComposableLambdas.titleText,
                null,
                ComposableLambdaKt.rememberComposableLambda(-38359498, true, new ActionIconContent(onNavigate, 2), composer, 54),
                ComposableLambdaKt.rememberComposableLambda(-97602835, true, new SearchBarContent(viewModel, searchState), composer, 54),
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
