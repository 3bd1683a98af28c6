package app.selrovex

import app.data.AppGlobals
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.settings.FontSettings

suspend fun saveIntPreference(value: Int) {
    with(FontSettings) {
        AppGlobals.context.dataStore.edit {
            // Replaces any stored font size; DataStore applies the edit atomically.
            it[fontSizeKey] = value
        }
    }
}

/** The block FontSizeStepper launches for the smaller size. */
class SaveIntPreference(private val value: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveIntPreference(value)
}
