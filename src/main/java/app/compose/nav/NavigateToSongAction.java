/*
 * A click action that opens a song's screen. invoke joins the songView/ route prefix with the
 * stored song's id through PathUtils.join, asks the NavHostController to navigate to that route
 * and returns Unit.
 */
package app.compose.nav;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.navigation.Song;
import app.util.PathUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigateToSongAction implements Function0 {
    public final NavHostController navController;
    public final Song song;

    public NavigateToSongAction(NavHostController navController, Song song) {
        this.navController = navController;
        this.song = song;
    }

    @Override
    public final Object invoke() {
        String route = PathUtils.join("songView/", this.song.getId());
        this.navController.navigate(route);
        return Unit.INSTANCE;
    }
}
