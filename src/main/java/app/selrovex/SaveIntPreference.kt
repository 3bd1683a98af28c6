package app.selrovex

import app.data.AppGlobals
import androidx.datastore.preferences.core.edit
import app.settings.FontSettings

suspend fun saveIntPreference(value: Int) {
    with(FontSettings) {
        AppGlobals.context.dataStore.edit {
            // Replaces any stored FONT_SIZE; DataStore applies the edit atomically.
            it[FONT_SIZE] = value
        }
    }
}
