/*
 * An edit block that sets the stored launch count back to zero.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences

class LaunchCountResetter : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[AppPrefs.launchCountKey] = 0
    }
}
