package admanager

import ads.AdManager
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import features.FeatureFlags
import prinerel.sdk.base.PrineRel

/**
 * Banner and interstitial ads of the main screens. Banners are requested from the ad SDK and their
 * containers hidden until one fills; interstitials go through the host [listener]. The listener is
 * the screen that created the manager and is not carried along when the manager is serialized.
 */
class AdManagerImpl(@Transient private val listener: AdManager.Listener?) : AdManager {

    override fun loadHomeAd(activity: Activity, container: ViewGroup?) = loadBanner(activity, container, "home_banner")

    override fun loadTrackerAd(activity: Activity, container: ViewGroup?) = loadBanner(activity, container, "tracker_banner")

    override fun showBanner(activity: Activity, container: ViewGroup?) = loadBanner(activity, container, "story_banner")

    private fun loadBanner(activity: Activity, container: ViewGroup?, zone: String) {
        if (FeatureFlags.isPremium()) {
            hide(activity, container)
            return
        }
        PrineRel.getInstance().loadAd(zone, object : PrineRel.AdLoadListener {
            override fun onAdLoaded(zoneId: String?) {
                container?.visibility = View.VISIBLE
                listener?.onBannerLoaded(activity, container as? LinearLayout)
            }

            override fun onAdFailed(zoneId: String?, reason: String?) = hide(activity, container)
        })
    }

    private fun hide(activity: Activity, container: ViewGroup?) {
        container?.visibility = View.GONE
        listener?.onBannerHidden(activity, container as? LinearLayout)
    }

    override fun showInterstitial(
        activity: Activity?,
        onDismiss: Runnable?,
        useCase: String?,
        placementContext: String?,
        respectInterval: Boolean,
    ) {
        val host = listener
        if (host == null || FeatureFlags.isPremium()) {
            onDismiss?.run()
            return
        }
        host.showInterstitial(activity, useCase, onDismiss, placementContext, !respectInterval)
    }
}
