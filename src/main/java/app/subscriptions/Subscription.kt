/*
 * A mutable model whose type and device strings all start as null until a caller sets them.
 */
package app.subscriptions

import com.onesignal.common.modeling.Model

/**
 * One subscription model: its type and the device fields a push subscription carries.
 */
class Subscription : Model() {
    var type: SubscriptionType? = null
    var sdk: String? = null
    var deviceOS: String? = null
    var carrier: String? = null
    var appVersion: String? = null
    var status: String? = null
}
