/*
 * Holds four composable lambda singletons, built once when the class initializes by wrapping
 * ToolbarIcons content and MrecAdItem.instance in ComposableLambdaImpl objects with fixed keys.
 * NavIconButton uses backIcon for its default kind.
 */
package app.compose.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconLambdas {
    public static final ComposableLambdaImpl backIcon;
    public static final ComposableLambdaImpl decreaseFontIcon;
    public static final ComposableLambdaImpl increaseFontIcon;
    public static final ComposableLambdaImpl mrecAd;

    static {
        backIcon = new ComposableLambdaImpl(-1413934627, false, ToolbarIcons.backIconTinted);
        decreaseFontIcon = new ComposableLambdaImpl(-941568340, false, ToolbarIcons.decreaseFontIcon);
        increaseFontIcon = new ComposableLambdaImpl(886649365, false, ToolbarIcons.increaseFontIcon);
        mrecAd = new ComposableLambdaImpl(1334239786, false, MrecAdItem.instance);
    }
}
