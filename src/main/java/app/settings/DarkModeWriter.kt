/*
 * An edit block for DataStore.edit that stores the given flag under the dark mode key.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences

class DarkModeWriter(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[DarkModeSettings.darkModeKey] = enabled
    }
}
