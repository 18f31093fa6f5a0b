package policy

import android.app.Activity
import features.FeatureFlags

/** Where and when interstitials may show. */
object AdPolicy {
    /** Screens of the ad SDK itself never host another ad. */
    @JvmStatic
    fun isExcludedActivity(activity: Activity?): Boolean =
        activity == null || activity.javaClass.name.contains(".ads.")

    /** Ads are switched off in code for premium users. */
    @JvmStatic
    fun isCodeDisabled(): Boolean = FeatureFlags.isPremium()
}
