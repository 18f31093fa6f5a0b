/*
 * Configures the splash screen that BaseStartActivity drives. It supplies the splash design, the
 * app-open interstitial request, an ad-revenue hook, the main and tutorial activity classes and
 * the subscription. The ad request and the init hook refer to settings only by remote-config key
 * names, whose defaults sit in AppConfigs. Consent results are forwarded to the PrineRel
 * singleton.
 */
package com.renviren.android.satellitetracker.app

import prinerel.sdk.base.PrineRel
import android.annotation.SuppressLint
import com.renviren.android.satellitetracker.app.MyApplication
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.prinerel.PrineRelInitializer
import com.renviren.android.satellitetracker.app.prinerel.PrineRelRequest
import com.renviren.android.satellitetracker.app.core.activities.BaseStartActivity
import com.renviren.android.satellitetracker.app.activities.MainActivity
import com.renviren.android.satellitetracker.app.activities.TutorialActivity
import ads.NativeAdLoader
import ads.AdRequest
import ads.AdValueListener
import ads.Subscription
import design.StartDesignBuilder
import features.FeatureFlags
import preferences.LocalPreferences
import revenue.AdRevenueTracker

/**
 * Starting activity shown as the splash screen.
 */
@SuppressLint("CustomSplashScreen")
class StartActivity : BaseStartActivity() {

    /** Set application level configurations: the flight settings' stored switch. */
    override fun initConfig() {
        // Copies the stored switch into the static FeatureFlags.featureEnabled. A preference
        // change made later is not reflected there until initConfig runs again.
        FeatureFlags.featureEnabled = LocalPreferences(this).isFeatureEnabled()
    }

    /**
     * Passes every consent outcome, true or false, to the PrineRel singleton.
     */
    override fun onConsentUpdated(canRequestAds: Boolean) {
        PrineRel.getInstance().setCanRequestAds(canRequestAds)
    }

    /**
     * Null, together with the no-op setAdLoader, so the splash loads no native ad.
     */
    override val nativeAdLoader: NativeAdLoader<*>? = null

    /**
     * Create and return splash screen design details.
     *
     * @return new instance of [StartDesignBuilder]
     */
    public override fun getStartConfig(): StartDesignBuilder =
        StartDesignBuilder(this)

            // Splash Screen parameters
            .gradient(R.color.splash_gradient_1_color, R.color.splash_gradient_2_color)
            .textColor(R.color.splash_text_color)
            .loadingColor(R.color.splash_loading_color)
            .bottomImage(R.drawable.img_splash_bottom)

    /**
     * The first string is the enable key, and the two in withIds are the app-id and zone-id keys.
     * All three are keys in AppConfigs' defaults.
     */
    override fun getInterstitialAd(): AdRequest =
        PrineRelRequest("app_open_start_enable")
            .withIds("prinerel_app_id", "app_open_inters_zone_id")

    /**
     * A getter, so each read builds a new listener. Each listener forwards the revenue, which may
     * be null, to AdRevenueTracker with this activity as context.
     */
    override val adValueListener: AdValueListener
        get() = object : AdValueListener {
            override fun onAdValue(revenue: Double?) {
                AdRevenueTracker.track(this@StartActivity, revenue)
            }
        }

    override val mainActivityClass: Class<MainActivity> = MainActivity::class.java

    override fun getTutorialActivityClass(): Class<TutorialActivity> = TutorialActivity::class.java

    /**
     * Returns null when MyApplication.current() is null, and otherwise whatever that application's
     * subscription() gives.
     */
    override fun getSubscription(): Subscription? {
        val app = MyApplication.current()
        return app?.subscription()
    }

    /**
     * Hands the runnable to PrineRelInitializer.afterInit with the same "prinerel_app_id" key used
     * by the interstitial request.
     */
    override fun runAfterAdInit(runnable: Runnable) {
        PrineRelInitializer.afterInit(this, "prinerel_app_id", runnable)
    }

    /**
     * Native ads loader.
     *
     * @param adLoader to load ad
     */
    override fun setAdLoader(adLoader: NativeAdLoader<*>?) {
        // Do nothing, we don't have native ads
    }
}
