package app.selrovex

import app.data.AppGlobals
import androidx.datastore.preferences.core.edit
import app.settings.FontSettings

suspend fun saveIntPreferenceFromField(value: Int) {
    with(FontSettings) {
        AppGlobals.context.dataStore.edit {
            // Same FONT_SIZE key as saveIntPreference, so the last write wins.
            it[FONT_SIZE] = value
        }
    }
}
