package ads

import android.app.Activity
import android.widget.LinearLayout
import app.remoteconfig.RemoteConfigHelper

object BannerLoader {
    /**
     * Reads the [remoteConfigEnableKey] Remote Config flag; no banner is loaded here.
     */
    fun loadBanner(
        moduleName: String,
        activity: Activity,
        remoteConfigEnableKey: String,
        adView: LinearLayout?,
        adContainer: LinearLayout?,
        adFooter: LinearLayout?
    ) {
        RemoteConfigHelper.getInstance().getBoolean(remoteConfigEnableKey)
    }

    /**
     * Reads the [nativeEnabledKey] Remote Config flag; no banner is shown here.
     */
    fun showBanner(
        screenName: String,
        context: Activity,
        nativeEnabledKey: String,
        nativeBannerContainer: LinearLayout?,
        bannerContainer: LinearLayout?,
        nativeAdView: LinearLayout?
    ) {
        RemoteConfigHelper.getInstance().getBoolean(nativeEnabledKey)
    }

    /**
     * Runs [runnable] whether or not the Remote Config flag is enabled.
     */
    fun runIfEnabled(
        moduleName: String,
        activity: Activity,
        remoteConfigEnableKey: String,
        bannerEnabled: Boolean?,
        placement: String?,
        runnable: Runnable?
    ) {
        val enabled = RemoteConfigHelper.getInstance().getBoolean(remoteConfigEnableKey)
        if (!enabled) {
            runnable?.run()
            return
        }
        runnable?.run()
    }
}
