/*
 * Renders a toolbar navigation button that navigates up through a NavHostController. TopBarLambda
 * creates one per bar kind inside rememberComposableLambda. Each invoke receives a Composer and
 * change flags, then either skips or emits an IconButton whose click action is a remembered
 * NavigateUpAction, and returns Unit.
 */
package app.compose.nav;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Navigation-icon content chosen by kind. Kind 0 uses the main bar icon, kind 1 the sub bar icon,
 * and any other value backIcon. Each branch wraps the same controller in a NavigateUpAction.
 */
public final class NavIconButton implements Function2 {
    /**
     * Selects the branch in invoke and is passed on to the NavigateUpAction; every value other
     * than 0 and 1 takes the default branch.
     */
    public final int kind;
    public final NavHostController controller;

    /**
     * Takes the controller first and the kind second, the reverse of the field order.
     */
    public NavIconButton(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skips the whole body when the low two bits of the change flags equal 2 and
                    // the composer permits skipping. For flags 6, 6 & 3 is 2, so the body is
                    // skipped if skipping is allowed; for flags 3 the result is 3 and it runs.
                    if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group brackets the remembered slot, so rememberedValue and
                        // updateRememberedValue read and write the same slot on every
                        // recomposition; each branch uses its own group key.
                        composer.startReplaceGroup(-1437109119);
                        NavHostController navHostController = this.controller;
                        boolean changed = composer.changed(navHostController);
                        Object remembered = composer.rememberedValue();
                        // Create the click action only when the controller changed or nothing is remembered yet
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new NavigateUpAction(navHostController, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        // Reusing the remembered action keeps one NavigateUpAction instance across
                        // recompositions until the controller changes.
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        // Only the icon content differs between branches: here it is
                        // ComposeLambdas.backIcon, cast to Function2.
                        IconButtonKt.IconButton(action, null, false, null, null, (Function2) ComposeLambdas.backIcon, composer, 196608, 30);
                    }
                    // Unit is returned on both paths because Function2 must produce a result.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1670244937);
                        NavHostController navHostController = this.controller;
                        boolean changed = composer.changed(navHostController);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            // Same remember logic as kind 0, but the action is created with kind
                            // 1.
                            remembered = new NavigateUpAction(navHostController, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        IconButtonKt.IconButton(action, null, false, null, null, (Function2) AppComposables.backIcon, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-92543617);
                        NavHostController navHostController = this.controller;
                        boolean changed = composer.changed(navHostController);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new NavigateUpAction(navHostController, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        IconButtonKt.IconButton(action, null, false, null, null, (Function2) IconLambdas.backIcon, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
