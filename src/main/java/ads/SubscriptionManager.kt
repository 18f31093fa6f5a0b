package ads

import subscription.SubscriptionListener

/** Source of the subscription state. */
interface SubscriptionManager {
    fun subscribe(listener: SubscriptionListener)
}
