/*
 * Turns a clicked notification into navigation to a single song.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.push.NotificationClickEvent
import app.push.NotificationClickListener

/** Opens the song whose id ("songId") a clicked push notification carries in its data. */
class NotificationClickHandler(private val navController: NavHostController) : NotificationClickListener {
    override fun onClick(event: NotificationClickEvent) {
        // Missing data, a missing key or a value that is not a number all give -1, which the check
        // skips; {"songId": 42} opens songView/42.
        val songId = event.additionalData?.optLong("songId", -1L) ?: -1L
        if (songId >= 0) navController.navigate("songView/$songId")
    }
}
