/*
 * Adapts SongContent into a composable lambda: each invocation renders SongContent for the
 * captured navController and songId.
 */
package app.compose.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {

    public final NavHostController navController;
    public final long songId;

    public NavHostContent(NavHostController navController, long songId, int unused) {
        this.navController = navController;
        this.songId = songId;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The incoming changed flags in b are ignored and updateChangedFlags(1) is always passed,
        // so this adapter has no skip check of its own.
        SongScreenKt.SongContent(navController, songId, (Composer) a, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
