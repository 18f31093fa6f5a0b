package consent

import features.FeatureFlags

/** Whether the user may skip the ad and paywall prompts: true with the premium entitlement. */
object AdConsentChecker {
    @JvmStatic
    fun isAllowed(): Boolean = FeatureFlags.isPremium()
}
