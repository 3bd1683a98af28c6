/*
 * Reads and saves nullable Long values by store name and key. Callers that omit defValue pass
 * null.
 */
package app.prefs

/**
 * The push SDK's key-value preferences, grouped by store name.
 */
interface PreferenceStore {
    fun getLong(store: String, key: String, defValue: Long? = null): Long?

    fun saveLong(store: String, key: String, value: Long?)
}
