/*
 * Owns the app_prefs DataStore and its launch count key, and edits that count before reading it
 * back.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

object AppPrefs {
    /**
     * The property delegate builds this DataStore once, and every Context then shares it.
     */
    internal val Context.dataStore by preferencesDataStore(name = "app_prefs")
    val launchCountKey = intPreferencesKey("launch_count")

    // Applies the launch count edit, then returns the stored launch count
    suspend fun refreshLaunchCount(context: Context): Int {
        context.dataStore.edit(LaunchCountUpdater())
        // Kind 1 reads launchCountKey and yields 0 when it is unset. first() stops after the first
        // snapshot.
        return PreferenceValueFlow(context.dataStore.data, 1).first() as Int
    }
}
