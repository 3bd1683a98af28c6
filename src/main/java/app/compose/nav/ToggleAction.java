/*
 * Click handler that launches a coroutine in the view model's scope, running
 * ToggleBooleanPreference with the captured enabled value.
 */
package app.compose.nav;

import androidx.lifecycle.ViewModelKt;

import app.selrovex.SelroVexViewModel;
import app.selrovex.ToggleBooleanPreference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {

    public final SelroVexViewModel viewModel;
    /**
     * Value captured when the handler was built; what is done with it is left to
     * ToggleBooleanPreference.
     */
    public final boolean enabled;

    public ToggleAction(SelroVexViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The returned Job is discarded, so the click neither waits for nor can cancel the save.
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new ToggleBooleanPreference(enabled));
        return Unit.INSTANCE;
    }
}
