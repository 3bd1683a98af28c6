/*
 * Holds five composable lambda singletons for the toolbar. The static initializer creates each one
 * once by wrapping a shared Function2 instance from TitleTextLambda or ToolbarIcons in a
 * ComposableLambdaImpl with its own fixed integer key.
 */
package app.compose.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl titleText;
    public static final ComposableLambdaImpl menuIcon;
    public static final ComposableLambdaImpl searchPlaceholder;
    public static final ComposableLambdaImpl searchIcon;
    public static final ComposableLambdaImpl clearIcon;

    static {
        titleText = new ComposableLambdaImpl(1330101112, false, TitleTextLambda.INSTANCE);
        menuIcon = new ComposableLambdaImpl(275931129, false, ToolbarIcons.menuIcon);
        searchPlaceholder = new ComposableLambdaImpl(1231276906, false, ToolbarIcons.searchPlaceholder);
        searchIcon = new ComposableLambdaImpl(1746797355, false, ToolbarIcons.searchIcon);
        clearIcon = new ComposableLambdaImpl(-599376156, false, ToolbarIcons.clearIcon);
    }
}
