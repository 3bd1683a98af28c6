package app.compose.nav;

import androidx.lifecycle.ViewModelKt;

import app.selrovex.SelroVexViewModel;
import app.selrovex.ToggleBooleanPreference;
import kotlin.Unit;
import coroutines.Launcher;
import kotlin.jvm.functions.Function0;

/**
 * Passes the captured enabled value unchanged to ToggleBooleanPreference, so repeated calls on one
 * instance always send the same value.
 */
public final class ToggleAction implements Function0 {

    public final SelroVexViewModel viewModel;
    public final boolean enabled;

    public ToggleAction(SelroVexViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Launcher.launch(
            ViewModelKt.getViewModelScope(viewModel),
            null,
            new ToggleBooleanPreference(enabled),
            3);
        return Unit.INSTANCE;
    }
}
