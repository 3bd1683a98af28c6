package app.compose.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Same pattern as ComposableLambdas: wrappers built once in the static block and shared by all
 * callers.
 */
public abstract class IconLambdas {
    public static final ComposableLambdaImpl iconFirst;
    public static final ComposableLambdaImpl iconSecond;
    public static final ComposableLambdaImpl iconThird;
    public static final ComposableLambdaImpl iconFourth;

    static {
        iconFirst = new ComposableLambdaImpl(-1413934627, false, ToolbarIcons.backIconTinted);
        iconSecond = new ComposableLambdaImpl(-941568340, false, ToolbarIcons.decreaseFontIcon);
        iconThird = new ComposableLambdaImpl(886649365, false, ToolbarIcons.increaseFontIcon);
        // This key must also differ from every key used in ComposableLambdas.
        iconFourth = new ComposableLambdaImpl(1334239786, false, MrecAdItem.instance);
    }
}
