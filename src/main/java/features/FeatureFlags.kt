package features

import android.content.Context
import android.util.Log
import app.remoteconfig.RemoteConfigHelper

/**
 * The app's feature switches: the premium entitlement (written by the billing manager from the
 * profile's access level) and the facade over remote config.
 */
object FeatureFlags {
    @Volatile
    private var premium = false

    /** User switch of the flight settings screen. */
    @JvmStatic
    var featureEnabled: Boolean = true

    /** Remote-config values: in-app defaults unless a fetched value exists. */
    class Configs : RemoteConfigHelper.ValueReader()

    private val configs = Configs()

    @JvmStatic
    fun remoteConfig(): Configs = configs

    @JvmStatic
    fun get(): Configs = configs

    /** Starts remote config and calls [onReady] once the fetch has completed (successfully or not). */
    @JvmStatic
    fun initialize(context: Context, onReady: () -> Unit) {
        RemoteConfigHelper.initWithListener(context) { task ->
            Log.d("FeatureFlags", "remote config ready, fetched=" + task.isSuccessful)
            onReady()
        }
    }

    // ---- premium entitlement ----

    @JvmStatic
    fun setPremium(active: Boolean) {
        premium = active
    }

    @JvmStatic
    fun setSubscriptionActive(active: Boolean) = setPremium(active)

    @JvmStatic
    fun activatePremium(context: Context?) = setPremium(true)

    @JvmStatic
    fun deactivatePremium(context: Context?) = setPremium(false)

    @JvmStatic
    fun isPremium(): Boolean = premium

    @JvmStatic
    fun isPremiumUser(): Boolean = premium

    @JvmStatic
    fun isSubscribed(): Boolean = premium

    /** True while the premium entitlement is active: gated features are open. */
    @JvmStatic
    fun isEnabled(): Boolean = premium

    /** Its caller opens the gated screen on true, so it answers the entitlement. */
    @JvmStatic
    fun shouldShowAds(): Boolean = premium

    /** The AR screen's ad step (info panel, then loading dialog) applies to users without premium. */
    @JvmStatic
    fun isArViewEnabled(): Boolean = !premium
}
