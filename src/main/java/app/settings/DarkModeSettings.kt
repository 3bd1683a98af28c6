/*
 * Declares the settings DataStore on Context and the boolean key that holds the dark mode flag.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object DarkModeSettings {
    val Context.darkModeDataStore by preferencesDataStore(name = "settings")
    val darkModeKey = booleanPreferencesKey("dark_mode")
}
