package base

import ads.AdManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.remoteconfig.RemoteConfigHelper

/**
 * Base of the flight tracker's activity: the ad manager handed in as the "ads" extra, the ad keys and
 * screen name the subclass names, the native banner once the content is set, and the interstitial step
 * before an action.
 */
abstract class BaseActivity : AppCompatActivity() {
    var ads: AdManager? = null
        private set

    open fun bannerEnabledKey(): String = ""
    open fun interstitialEnabledKey(): String = ""
    open fun adScreenName(): String = ""
    open fun nativeEnabledKey(): String = ""
    open fun showNativeBanner() {}

    /** True when the base consumed a back press; the base has nothing of its own to close. */
    open fun onBackAllowed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ads", AdManager::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ads") as? AdManager
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        showNativeBanner()
    }

    /** Runs [block] after the interstitial, when interstitials are on for this screen; at once otherwise. */
    fun showInterstitial(block: () -> Unit) {
        val manager = ads
        if (manager == null || !RemoteConfigHelper.getInstance().getBoolean(interstitialEnabledKey())) {
            block()
            return
        }
        manager.showInterstitial(this, Runnable { block() }, adScreenName(), interstitialEnabledKey())
    }
}
