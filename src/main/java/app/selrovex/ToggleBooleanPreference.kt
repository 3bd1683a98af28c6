/*
 * Stores the inverse of a dark-mode flag under darkModeKey, either directly or through
 * ToggleBooleanPreference as a launched coroutine block.
 */
package app.selrovex

import app.data.AppGlobals
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.settings.DarkModeSettings

suspend fun toggleBooleanPreference(enabled: Boolean) {
    with(DarkModeSettings) {
        AppGlobals.context.darkModeDataStore.edit {
            // Passing the current value flips it: true stores false.
            it[darkModeKey] = !enabled
        }
    }
}

/** The block ToggleAction launches. */
class ToggleBooleanPreference(private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleBooleanPreference(enabled)
}
