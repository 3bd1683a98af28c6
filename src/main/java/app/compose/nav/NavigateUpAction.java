package app.compose.nav;

import androidx.navigation.NavHostController;
import g3.a_2;
import R2.p_2;

/**
 * kind only picks a switch branch, and every branch makes the same call on the controller, so all
 * kinds act alike.
 */
public final class NavigateUpAction implements a_2 {
    public final int kind;
    public final NavHostController controller;

    /**
     * Arguments come in the order (controller, kind), the reverse of the field order.
     */
    public NavigateUpAction(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                controller.navigateUp();
                return p_2.a;
            case 1:
                controller.navigateUp();
                return p_2.a;
            default:
                controller.navigateUp();
                return p_2.a;
        }
    }
}
