package app.compose.nav;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Its backIcon wraps ToolbarIcons.backIconWithTint, unlike AppComposables.backIcon, which wraps
 * the themed ToolbarIcons.backIcon.
 */
public abstract class ComposeLambdas {

    public static final ComposableLambdaImpl noResultsText = new ComposableLambdaImpl(1259633726, NoResultsText.INSTANCE, false);
    public static final ComposableLambdaImpl backIcon = new ComposableLambdaImpl(205463743, ToolbarIcons.backIconWithTint, false);
    public static final ComposableLambdaImpl androidViewHost = new ComposableLambdaImpl(-1233833721, ToolbarIcons.androidViewHost, false);
    public static final ComposableLambdaImpl paddedSurface = new ComposableLambdaImpl(841520066, PaddedSurfaceContent.INSTANCE, false);
}
