/*
 * Creates a new Subscription on each call, serving as the store's model factory.
 */
package app.subscriptions

object SubscriptionFactory : () -> Subscription {
    override operator fun invoke(): Subscription {
        return Subscription()
    }
}
