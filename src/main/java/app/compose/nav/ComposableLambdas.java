package app.compose.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * These wrappers are built once when the class loads and then reused, so callers never allocate
 * them per composition.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl titleText;
    public static final ComposableLambdaImpl navIconBack;
    public static final ComposableLambdaImpl navIconMenu;
    public static final ComposableLambdaImpl navIconShare;
    public static final ComposableLambdaImpl topBarActions;

    static {
        // The first argument is a fixed key for each lambda; every key here must stay distinct
        // from all the others.
        titleText = new ComposableLambdaImpl(1330101112, TitleTextLambda.INSTANCE, false);
        navIconBack = new ComposableLambdaImpl(275931129, ToolbarIcons.menuIcon, false);
        navIconMenu = new ComposableLambdaImpl(1231276906, ToolbarIcons.searchPlaceholder, false);
        navIconShare = new ComposableLambdaImpl(1746797355, ToolbarIcons.searchIcon, false);
        topBarActions = new ComposableLambdaImpl(-599376156, ToolbarIcons.searchIconAlt, false);
    }
}
