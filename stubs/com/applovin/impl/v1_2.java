// Stand-in for an AppLovin internal touch helper; it consumes no event.
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

public final class v1_2 {
    public static boolean E(MotionEvent event, View view) {
        return false;
    }
}
