/*
 * Holds three composable lambdas that are built once when the class loads. Two wrap shared
 * ToolbarIcons entries and one wraps the shared EmptyFavoritesText instance.
 */
package app.compose.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AppComposables {
    public static final ComposableLambdaImpl titleText = new ComposableLambdaImpl(1394094217, false, ToolbarIcons.titleText);
    public static final ComposableLambdaImpl backIcon = new ComposableLambdaImpl(499599080, false, ToolbarIcons.backIcon);
    public static final ComposableLambdaImpl emptyFavorites = new ComposableLambdaImpl(-2113642329, false, EmptyFavoritesText.INSTANCE);
}
