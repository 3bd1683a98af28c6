/*
 * The three channels a Subscription's type can name.
 */
package app.subscriptions

enum class SubscriptionType { EMAIL, SMS, PUSH }
