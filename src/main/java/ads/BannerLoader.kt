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
        RemoteConfigHelper.instance.getBoolean(remoteConfigEnableKey)
    }

    /**
     * Reads the [remoteConfigEnableKey] Remote Config flag; no banner is shown here.
     */
    fun showBanner(
        moduleName: String,
        activity: Activity,
        remoteConfigEnableKey: String,
        adView: LinearLayout?,
        adContainer: LinearLayout?,
        adFooter: LinearLayout?
    ) {
        RemoteConfigHelper.instance.getBoolean(remoteConfigEnableKey)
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
        val enabled = RemoteConfigHelper.instance.getBoolean(remoteConfigEnableKey)
        if (!enabled) {
            runnable?.run()
            return
        }
        runnable?.run()
    }
}
