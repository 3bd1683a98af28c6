package app.selrovex

import app.data.AppGlobals
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.settings.FontSettings

suspend fun saveIntPreferenceFromField(value: Int) {
    with(FontSettings) {
        AppGlobals.context.dataStore.edit {
            // Same fontSizeKey as saveIntPreference, so the last write wins.
            it[fontSizeKey] = value
        }
    }
}

/** The block FontSizeStepper launches for the larger size. */
class SaveIntPreferenceFromField(private val value: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveIntPreferenceFromField(value)
}
