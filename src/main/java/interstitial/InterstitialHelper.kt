package interstitial

import ads.AdBuilder
import ads.InterstitialAd
import android.app.Activity
import com.renviren.android.satellitetracker.app.prinerel.PrineRelRequest
import features.FeatureFlags

/** Loads the flight tracker's interstitial, unless the user has premium or it is switched off remotely. */
class InterstitialHelper(private val activity: Activity) {
    private var ad: InterstitialAd? = null

    /** Minimum seconds between two interstitials (from remote config). */
    var intervalSeconds: Int = 0
        private set

    fun load(tag: String, intervalSeconds: Int): InterstitialHelper {
        this.intervalSeconds = intervalSeconds
        if (FeatureFlags.isPremium() || !FeatureFlags.remoteConfig().getBoolean(ENABLE_KEY)) return this
        ad = AdBuilder(activity)
            .setAd(PrineRelRequest(ENABLE_KEY).withIds("prinerel_app_id", "inters_zone_id"))
            .build()
            .withTag(tag)
        return this
    }

    private companion object {
        const val ENABLE_KEY = "flight_tracker_inters_enabled"
    }
}
