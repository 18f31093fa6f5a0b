package ads

import features.FeatureFlags
import subscription.SubscriptionListener

/** The app's subscription: tells each listener whether the premium entitlement is active. */
class Subscription : SubscriptionManager {
    override fun subscribe(listener: SubscriptionListener) {
        listener.onChanged(FeatureFlags.isPremium())
    }
}
