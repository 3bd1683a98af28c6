// Stand-in for an AppLovin internal ad-view touch helper; it consumes no event.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public final class b_2 {
    public static boolean c(MotionEvent event, View view) {
        return false;
    }
}
