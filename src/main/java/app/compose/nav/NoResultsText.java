/*
 * Shared stateless renderer that shows the localized no_results string.
 */
package app.compose.nav;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import tenzizarohoni.vastlabs.com.R;
import kotlin.jvm.functions.Function2;

public final class NoResultsText implements Function2 {
    /**
     * ComposeLambdas.noResultsText wraps this single instance.
     */
    public static final NoResultsText INSTANCE = new NoResultsText();

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        if ((((Number) b).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike the other texts here, this one takes its words from a string resource and
            // passes no modifier, color or style, leaving those to the text defaults.
            ComposeCalls.TextCall(StringResources_androidKt.stringResource(R.string.no_results, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
        }
        return Unit.INSTANCE;
    }
}
