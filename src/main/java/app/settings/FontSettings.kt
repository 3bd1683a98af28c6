/*
 * Declares the font_settings DataStore on Context and the int key that holds the font size.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object FontSettings {
    val Context.dataStore by preferencesDataStore(name = "font_settings")
    val fontSizeKey = intPreferencesKey("font_size")
}
