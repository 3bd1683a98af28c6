/*
 * Keeps the location store's last location time in the preference store, under fixed group and key
 * strings.
 */
package app.location

import app.location.api.LocationStore
import app.prefs.PreferenceStore

class LocationPrefs(private val _prefs: PreferenceStore) : LocationStore {
    /**
     * Reads -600000 when nothing has been saved yet.
     */
    override var lastLocationTime: Long
        get() = _prefs.getLong("OneSignal", "OS_LAST_LOCATION_TIME", -600000L)!!
        set(value) {
            _prefs.saveLong("OneSignal", "OS_LAST_LOCATION_TIME", value)
        }
}
