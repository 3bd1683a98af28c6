/*
 * Builds top bar content for three uses chosen by kind. Kinds 0 and 1 render a TopAppBar whose
 * title, colors and navigation icon are assembled here, with payload as the scroll behavior and
 * state as the NavHostController handed to NavIconButton. Any other kind renders a clear button,
 * with payload as the current text and state as the SelroVexViewModel that handles the click.
 */
package app.compose.nav;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import app.serialization.DispatchFunction;
import app.selrovex.SelroVexViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TopBarLambda implements Function2 {
    /**
     * Decides how payload and state are cast in invoke; if the stored objects do not match the
     * kind, the cast throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object state;

    public TopBarLambda(int kind, Object payload, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Same skip check as NavIconButton: the body is skipped when the low two bits
                    // of the change flags are 2 and the composer allows it.
                    if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Derives the bar colors by handing the default TopAppBar colors and the
                        // color scheme's surfaceContainer color to
                        // ComposeCalls.copyTopAppBarColors.
                        TopAppBarColors colors = ComposeCalls.copyTopAppBarColors(TopAppBarDefaults.INSTANCE.topAppBarColors(composer, 6),
                                ComposeCalls.surfaceContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, 30);
                        // The navigation icon is a remembered composable lambda around a new
                        // NavIconButton of kind 0, so its click navigates up through the same
                        // controller.
                        ComposeCalls.TopAppBarCall(ComposableLambdas.titleText, null,
                                ComposableLambdaKt.rememberComposableLambda(1892651019, true, new NavIconButton((NavHostController) this.state, 0), composer, 54),
                                null, 0.0F, 0.0F, null, colors, (TopAppBarScrollBehavior) payload, composer, 390, 122);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TopAppBarColors colors = ComposeCalls.copyTopAppBarColors(TopAppBarDefaults.INSTANCE.topAppBarColors(composer, 6),
                                ComposeCalls.surfaceContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, 30);
                        // Differs from kind 0 only in the title content, the lambda key and the
                        // NavIconButton kind.
                        ComposeCalls.TopAppBarCall(AppComposables.titleText, null,
                                ComposableLambdaKt.rememberComposableLambda(-108826884, true, new NavIconButton((NavHostController) this.state, 1), composer, 54),
                                null, 0.0F, 0.0F, null, colors, (TopAppBarScrollBehavior) payload, composer, 390, 122);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (((String) payload).length() > 0) {
                        // Only show the action button while the text is not empty
                        composer.startReplaceGroup(-525656578);
                        // The remember block below mirrors NavIconButton: a DispatchFunction with
                        // kind 2 is created only when the view model changed or the slot is empty,
                        // and otherwise the stored one is reused.
                        SelroVexViewModel selroVexViewModel = (SelroVexViewModel) this.state;
                        boolean changed = composer.changed(selroVexViewModel);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new DispatchFunction(selroVexViewModel, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The button content is the shared clearIcon lambda.
                        IconButtonKt.IconButton(action, null, false, null, null, (Function2) ComposableLambdas.clearIcon, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
