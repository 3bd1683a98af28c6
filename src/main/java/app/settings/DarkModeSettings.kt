package app.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object DarkModeSettings {
    /**
     * This store's file is named settings, separate from the font_settings and app_prefs stores.
     */
    private val Context.dataStore by preferencesDataStore(name = "settings")
    /** The same store as dataStore. */
    val Context.darkModeDataStore get() = dataStore
    val darkModeKey = booleanPreferencesKey("dark_mode")
    /** The same key as darkModeKey. */
    val DARK_MODE_ENABLED = darkModeKey
}
