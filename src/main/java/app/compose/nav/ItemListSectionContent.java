/*
 * Holds a fixed modifier, song list and controller, so that later a Composer alone is enough to
 * compose the list.
 */
package app.compose.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

/**
 * Lets ItemListSection.Content be passed as a two-argument content lambda, with the modifier,
 * songs and controller captured at construction.
 */
public final class ItemListSectionContent implements Function2 {
    public final List songs;
    public final Modifier modifier;
    public final NavHostController navController;

    public ItemListSectionContent(Modifier modifier, List list, NavHostController navHostController, int kind) {
        this.modifier = modifier;
        this.songs = list;
        this.navController = navHostController;
    }

    /**
     * Callers pass the Composer first; invoke returns Unit.INSTANCE, as a Kotlin Unit lambda
     * would.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // Bit 0 of the change flags forces the call, so Content runs its body instead of skipping
        // on unchanged parameters.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Only the composer comes from invoke; obj1 is not read, and the captured values are
        // passed on.
        ItemListSection.Content(this.modifier, this.songs, this.navController, composer, changed);
        return Unit.INSTANCE;
    }
}
