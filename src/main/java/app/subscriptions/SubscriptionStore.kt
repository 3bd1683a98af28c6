package app.subscriptions

import com.onesignal.common.modeling.SimpleModelStore
import app.prefs.PreferenceStore

/**
 * Only the "HYDRATE" tag merges local device fields. Every other tag replaces the models as given.
 */
open class SubscriptionStore(prefs: PreferenceStore) : SimpleModelStore<Subscription>(SubscriptionFactory, "subscriptions", prefs) {
    /*
    * On hydration, the locally set device fields of the push subscription are kept
    * in the incoming models.
    */
    override fun replaceAll(models: List<Subscription>, tag: String) {
        if (tag != "HYDRATE") {
            super.replaceAll(models, tag)
            return
        }

        synchronized(models)  {
            // Carry the local device fields over to the first push subscription
            for (subscription in models) {
                if (subscription.type == SubscriptionType.PUSH) {
                    // An incoming push subscription with no stored model of the same id keeps its
                    // own field values.
                    val current = get(subscription.id)
                    if (current != null) {
                        subscription.sdk = current.sdk
                        subscription.deviceOS = current.deviceOS
                        subscription.carrier = current.carrier
                        subscription.appVersion = current.appVersion
                        subscription.status = current.status
                    }
                    // Only the first PUSH model is considered, even when it has no stored match.
                    break
                }
            }

            // Pass modified models to actual replaceAll()
            super.replaceAll(models, tag)
        }
    }
}
