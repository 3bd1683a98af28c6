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
import functions.ComposeAction;
import app.functions.ComposeLambda2;

/**
 * App bar with the fixed TopBarLambdas.title, a navigation icon built around onNavigate, and a
 * SearchBarContent action slot sharing viewModel and searchState.
 */
public final class TopBarContent implements ComposeLambda2 {

    public final TopAppBarScrollBehavior scrollBehavior;
    public final ComposeAction onNavigate;
    public final SelroVexViewModel viewModel;
    public final MutableState searchState;

    public TopBarContent(
            TopAppBarScrollBehavior scrollBehavior,
            ComposeAction onNavigate,
            SelroVexViewModel viewModel,
            MutableState searchState) {
        this.scrollBehavior = scrollBehavior;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
        this.searchState = searchState;
    }

    /**
     * Emission is skipped only when the low two bits of b equal 2 and composer.s() returns true;
     * any other flag value rebuilds the bar.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        if ((((Number) b).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // Colors start from the TopAppBarDefaults set with one MaterialTheme color swapped in,
            // so a theme change reaches the bar.
            TopAppBarColors colors = TopAppBarColors.a(TopAppBarDefaults.c(composer), 0L, MaterialTheme.a(composer).F, 29);
            AppBarKt.a(
                TopBarLambdas.title,
                null,
                ComposableLambdaKt.b(-38359498, new ActionIconContent(onNavigate, 2), composer),
                ComposableLambdaKt.b(-97602835, new SearchBarContent(viewModel, searchState), composer),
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
