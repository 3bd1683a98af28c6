/*
 * An edit block for DataStore.edit that writes the given size under the font size key.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences

class FontSizeWriter(private val fontSize: Int) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[FontSettings.fontSizeKey] = fontSize
    }
}
