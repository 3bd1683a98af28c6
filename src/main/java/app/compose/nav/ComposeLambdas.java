/*
 * Holds four static composable lambdas that are built once when the class loads. Each wraps a
 * shared stateless renderer, so every use hands Compose the same wrapper instance.
 */
package app.compose.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Its backIcon wraps ToolbarIcons.plainBackIcon, unlike AppComposables.backIcon, which wraps
 * the themed ToolbarIcons.backIcon.
 */
public abstract class ComposeLambdas {

    public static final ComposableLambdaImpl noResultsText = new ComposableLambdaImpl(1259633726, false, NoResultsText.INSTANCE);
    public static final ComposableLambdaImpl backIcon = new ComposableLambdaImpl(205463743, false, ToolbarIcons.plainBackIcon);
    /**
     * Wraps ToolbarIcons index 3, which hosts a classic Android view inside the composition.
     */
    public static final ComposableLambdaImpl androidViewHost = new ComposableLambdaImpl(-1233833721, false, ToolbarIcons.androidViewHost);
    public static final ComposableLambdaImpl paddedSurface = new ComposableLambdaImpl(841520066, false, PaddedSurfaceContent.instance);
}
