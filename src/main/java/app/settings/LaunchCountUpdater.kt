/*
 * Used as a DataStore edit block. An unset launch count becomes 1, and a stored 4 becomes 5.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Counts one launch: adds 1 to the stored launch count, starting from 0 when unset.
 */
class LaunchCountUpdater : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[AppPrefs.launchCountKey] = (prefs[AppPrefs.launchCountKey] ?: 0) + 1
    }
}
