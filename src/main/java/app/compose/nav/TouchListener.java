/*
 * Touch listener whose behavior depends on mode. Mode 0 stops the parent from intercepting the
 * gesture and reports the event as unhandled. Other modes delegate to imported static helpers and
 * return their result.
 */
package app.compose.nav;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.applovin.impl.v1_2;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;

    public TouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the view's own touch handling continue.
                return false;
            case 1:
                return com.applovin.impl.adview.b_2.c(event, view);
            default:
                return v1_2.E(event, view);
        }
    }
}
