/*
 * A collector that casts each value to Preferences and forwards one setting, using a default when
 * the key is missing. Kinds above 2 forward the value unchanged and drop nulls.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceValueMapper(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    // kind selects which preference value is read from the emitted Preferences
    public override suspend fun emit(value: Any?) {
        when (kind) {
             0 -> {
                // The cast throws ClassCastException if upstream emits anything other than
                // Preferences.
                val prefs = value as Preferences
                // An empty snapshot emits 24.
                downstream.emit(prefs[FontSettings.fontSizeKey] ?: 24)
            }
             1 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[AppPrefs.launchCountKey] ?: 0)
            }
             2 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[DarkModeSettings.darkModeKey] ?: false)
            }
            else -> value?.let { downstream.emit(it) }
        }
    }

}
