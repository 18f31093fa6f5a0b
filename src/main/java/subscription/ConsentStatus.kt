package subscription

import features.FeatureFlags

/** Subscription state as the consent flow sees it. */
object ConsentStatus {
    @JvmStatic
    fun isSubscribed(): Boolean = FeatureFlags.isSubscribed()
}
