// Stand-in for the push SDK's model store: keeps the models in memory, replaced as a whole.
package com.onesignal.common.modeling

import app.prefs.PreferenceStore

open class SimpleModelStore<T : Model>(
    private val create: () -> T,
    private val name: String,
    private val prefs: PreferenceStore
) {
    private val models = ArrayList<T>()

    /**
     * Ignores tag; OneSignal's store also persists the models and notifies subscribers.
     */
    open fun replaceAll(models: List<T>, tag: String) {
        synchronized(this.models) {
            this.models.clear()
            this.models.addAll(models)
        }
    }

    fun get(id: String): T? = synchronized(models) { models.firstOrNull { it.id == id } }
}
