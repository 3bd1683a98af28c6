/*
 * A click action that pops the back stack by calling navigateUp on the stored NavHostController.
 * NavIconButton remembers one per composition, tagged with the kind of the branch that made it.
 */
package app.compose.nav;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigateUpAction implements Function0 {
    public final int kind;
    public final NavHostController controller;

    public NavigateUpAction(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Every case makes the same call, so the outcome does not depend on kind.
        switch (kind) {
            case 0:
                controller.navigateUp();
                return Unit.INSTANCE;
            case 1:
                controller.navigateUp();
                return Unit.INSTANCE;
            default:
                controller.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
