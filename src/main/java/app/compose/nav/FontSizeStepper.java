/*
 * Click handler that moves a stored font size one step down or up and saves it from a coroutine in
 * the view model's scope. kind picks the direction: 0 decreases and any other value increases.
 */
package app.compose.nav;

import androidx.lifecycle.ViewModelKt;

import app.selrovex.SaveIntPreference;
import app.selrovex.SaveIntPreferenceFromField;
import app.selrovex.SelroVexViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class FontSizeStepper implements Function0 {
    public final int kind;
    public final SelroVexViewModel viewModel;
    /**
     * Size captured when the handler was built. Each click steps from this value, not from a
     * freshly read preference.
     */
    public final int current;

    public FontSizeStepper(SelroVexViewModel viewModel, int current, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SelroVexViewModel vm = viewModel;
                int newSize = current - 1;
                // Clamps at a minimum of 18, so current 18 stays 18 instead of becoming 17.
                if (newSize < 18) {
                    newSize = 18;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveIntPreference(newSize));
                return Unit.INSTANCE;
            }
            default: {
                SelroVexViewModel vm = viewModel;
                int newSize = current + 1;
                // Clamps at a maximum of 35: current 35 yields 35, while current 30 yields 31.
                if (newSize > 35) {
                    newSize = 35;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveIntPreferenceFromField(newSize));
                return Unit.INSTANCE;
            }
        }
    }
}
