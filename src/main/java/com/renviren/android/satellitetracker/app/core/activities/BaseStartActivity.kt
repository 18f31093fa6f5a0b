/*
 * Runs the splash screen: it styles the layout from the subclass's `AppConfig`, then walks a fixed
 * chain before leaving. The chain is remote flags, the subclass's post-ad-init hook, an optional
 * notification permission request, consent, and then `launchNextScreen`. `launchNextScreen` picks
 * `targetClass` and may prepare `nativeTutorial`; both fields are then read by the interstitial's
 * next intent, by `launchMainScreen` and by `offerExtras`, so they must be set first. A `Timer`
 * fills the progress bar on its own thread, independent of that chain, and is cancelled in
 * `onDestroy`. Subclasses supply the config, the destination classes, the ad units and several
 * hooks.
 */
package com.renviren.android.satellitetracker.app.core.activities

import tracking.AppTracker
import tracking.Analytics
import tracking.EventLogger
import tracking.NotificationHelper
import tracking.PrivacyChecker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import subscription.SubscriptionListener
import subscription.TutorialState

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator

import features.FeatureFlags

import ads.AdBuilder
import ads.AdManager
import ads.AdUnit
import ads.AdValueListener
import ads.ConsentManager
import ads.FragmentChecks
import ads.InterstitialAd
import ads.NativeAdLoader
import ads.SubscriptionManager

import adviews.AdViewFactory

import startup.AppConfig
import startup.NativeTutorialAd

import com.renviren.android.satellitetracker.app.apputils.SharedPrefsHelper
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.PaywallSpecialOfferActivity

import app.selnodex.PaywallEntryPoint

import resources.R

import ui.AdsInitializer

import java.util.Timer
import java.util.TimerTask

abstract class BaseStartActivity : androidx.appcompat.app.AppCompatActivity() {
    /**
     * Percent shown by the linear bar, 0 to 100; it is written on the timer thread and read inside
     * the lambdas it posts to the main thread.
     */
    private var progressValue = 0
    /**
     * Null until `launchNextScreen` picks the special offer, the tutorial or the main activity.
     */
    private var targetClass: Class<*>? = null
    /**
     * Only non-null when the tutorial is shown with a native loader that has an ad unit id; it is
     * passed on as the "tutorial_native" extra either way.
     */
    private var nativeTutorial: NativeTutorialAd? = null
    /**
     * Drives the fake progress; it is cancelled once the bar reaches 100 or when the activity is
     * destroyed.
     */
    private val timer = Timer()
    private val logTag = "MYM_Base_Start"
    /**
     * Timer tasks run off the main thread, so view updates are posted through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    abstract val adValueListener: AdValueListener?
    abstract val mainActivityClass: Class<*>
    abstract val nativeAdLoader: NativeAdLoader<*>?
    abstract fun getStartConfig(): AppConfig
    abstract fun getTutorialActivityClass(): Class<*>
    abstract fun getInterstitialAd(): AdUnit?
    private class NativeLoaderListener(
        private val loader: NativeAdLoader<*>,
    ) : AdManager.Listener {
        // Lets the ad manager hand the tutorial's layout to the native loader once it exists, so
        // the ad is drawn into it.
        override fun onLayoutReady(
            activity: Activity,
            layout: LinearLayout?,
        ) {
            loader.showAd(
                activity,
                layout,
            )
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before `applyBranding`, which looks up views from this layout.
        setContentView(R.layout.activity_base_start)
        EventLogger.logEvent(
            this,
            "splash_page_seen",
        )
        AdsInitializer.setup(this)
        AdsInitializer.trackBackPress(
            this,
            this,
            "splash_back_click",
            null,
        )
        // Set when the activity was opened from a notification; the type extra becomes part of the
        // event name, e.g. "promo" logs "promo_notification_clicked".
        val fromNotification =
            intent.getBooleanExtra(
                "notification_clicked",
                false,
            )
        if (fromNotification) {
            Analytics.logEvent(
                this,
                intent.getStringExtra("notification_type") + "_notification_clicked",
            )
        }
        applyBranding()
        // Starts the asynchronous chain that eventually calls `launchNextScreen`.
        initAds()
    }

    /**
     * In every setting below, a zero or non-positive config value leaves the layout's own default
     * in place.
     */
    private fun applyBranding() {
        val image = findViewById<ImageView?>(R.id.start_app_icon)
        if (image != null) {
            // A null config icon falls back to the app's manifest icon.
            val drawable = getStartConfig().getAppIcon()
            if (drawable != null) {
                image.setImageDrawable(drawable)
            } else {
                val info = applicationInfo
                image.setImageResource(info.icon)
            }

            val width = getStartConfig().getAppIconSize()
            // The size is in dp; after conversion it sets both height and width, so the icon is
            // square.
            if (width > 0) {
                val pixels = FragmentChecks.dpToPx(this, width)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.layoutParams.height = pixels.toInt()
                image.layoutParams.width = pixels.toInt()
            }
        }

        val statusBarColor = getStartConfig().getStatusBarColor()
        if (statusBarColor != 0) {
            AdsInitializer.setStatusBarColor(this, statusBarColor, getStartConfig().isLightStatusBar())
        }

        val navigationBarColor = getStartConfig().getNavigationBarColor()
        if (navigationBarColor != 0) {
            AdsInitializer.setNavigationBarColor(this, navigationBarColor, getStartConfig().isLightNavigationBar())
        }

        val name = findViewById<TextView?>(R.id.start_app_name)
        val info = applicationInfo
        var appName =
            if (info.labelRes == 0) {
                info.nonLocalizedLabel.toString()
            } else {
                getString(info.labelRes)
            }
        name?.text = appName

        // color
        val colorId = getStartConfig().getAppNameColor()
        if (colorId != 0) {
            name?.setTextColor(colorId)
        }

        //size
        if (getStartConfig().getAppNameSize() > 0) {
            // `TextView.textSize` is in sp.
            name?.textSize = getStartConfig().getAppNameSize().toFloat()
        }


        // font
        if (getStartConfig().getAppNameFont() > 0) {
            name?.typeface = ResourcesCompat.getFont(this, getStartConfig().getAppNameFont())
        } else if (getStartConfig().getFonts().getTitleFont() > 0) {
            name?.typeface = ResourcesCompat.getFont(this, getStartConfig().getFonts().getTitleFont())
        }

        name?.isAllCaps = getStartConfig().isAppNameAllCaps()
        if (getStartConfig().isAppNameMultiline()) {
            // Every space becomes a line break, e.g. "Sat Tracker Pro" becomes
            // "Sat\nTracker\nPro", so later the first word is found by newline.
            appName = appName.replace(" ", "\n")
            name?.text = appName
        }
        if (getStartConfig().isAppNameFirstWordBold()) {
            // The split is at the first newline if multiline, else at the first space; the index
            // must be above 0, so a single word or a leading separator leaves the plain text
            // already set. E.g. "Sat Tracker" gives ind2 = 3, bold "Sat" and plain " Tracker".
            val ind1 = appName.indexOf("\n")
            val ind2 = appName.indexOf(" ")
            if (ind1 > 0) {
                val s1 = appName.substring(0, ind1)
                val s2 = appName.substring(ind1)
                val sp = SpannableStringBuilder()
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold span from growing over the text
                // appended after it.
                sp.append(s1, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The second part keeps its separator, so the displayed text is unchanged apart
                // from the bold span.
                sp.append(s2)
                name?.setText(
                    sp,
                    TextView.BufferType.SPANNABLE,
                )
            } else if (ind2 > 0) {
                val s1 = appName.substring(0, ind2)
                val s2 = appName.substring(ind2)
                val sp = SpannableStringBuilder()
                sp.append(
                    s1,
                    StyleSpan(Typeface.BOLD),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                sp.append(s2)
                name?.setText(
                    sp,
                    TextView.BufferType.SPANNABLE,
                )
            }
        }

        val linearProgress = findViewById<LinearProgressIndicator>(R.id.start_linear_progress_indicator)
        // advance the progress bar by one step every 120 ms until it is full
        timer.schedule(
            object : TimerTask() {
                // Runs on the timer thread every 120 ms, so 100 steps fill the bar in about 12 s;
                // the tick after reaching 100 cancels the timer.
                override fun run() {
                    if (progressValue < 100) {
                        progressValue += 1
                        // The posted lambda reads `progressValue` when it runs, so it may show a
                        // later step than the one just added.
                        mainHandler.post { linearProgress?.setProgress(progressValue) }
                    } else {
                        timer.cancel()
                    }
                }
            },
            0,
            120,
        )

        val progressColor = getStartConfig().getProgressColor()
        // One color is applied to both the circular and the linear indicator.
        if (progressColor != 0) {
            val circleProgress = findViewById<CircularProgressIndicator?>(R.id.start_circular_progress_indicator)
            circleProgress?.setIndicatorColor(progressColor)
            linearProgress?.setIndicatorColor(progressColor)
        }

        val loadingColor = getStartConfig().getLoadingTextColor()
        if (loadingColor != 0) {
            val loadingText = findViewById<TextView?>(R.id.start_loading_text)
            loadingText?.setTextColor(loadingColor)
        }

        val loadingFont = getStartConfig().getLoadingTextFont()
        // The loading font wins over the config's body font.
        if (loadingFont != 0) {
            val loadingText = findViewById<TextView?>(R.id.start_loading_text)
            loadingText?.typeface = ResourcesCompat.getFont(this, loadingFont)
        } else if (getStartConfig().getFonts().getBodyFont() > 0) {
            val loadingText = findViewById<TextView?>(R.id.start_loading_text)
            loadingText?.typeface = ResourcesCompat.getFont(this, getStartConfig().getFonts().getBodyFont())
        }

        val progressLottie = findViewById<LottieAnimationView>(R.id.start_loading_lottie)
        if (getStartConfig().getLoadingAnimation() != 0) {
            progressLottie?.setAnimation(getStartConfig().getLoadingAnimation())
        }

        val background = findViewById<ImageView?>(R.id.start_background_image)
        // These images are set unconditionally, so a null drawable from the config clears whatever
        // the layout had.
        background?.setImageDrawable(getStartConfig().getBackgroundImage())

        val bottomImage = findViewById<ImageView?>(R.id.start_bottom_image)
        bottomImage?.setImageDrawable(getStartConfig().getBottomImage())
    }

    private fun launchNextScreen() {
        // Subclass hook, run before any remote flag or ad unit is read here.
        initConfig()
        // Target is decided before any ad is shown, since both the interstitial's next intent and
        // the delayed launch read targetClass.
        // A tap on the special-offer notification leads a user without premium to that offer.
        val isSpecialOffer = intent.getBooleanExtra(OFFER_EXTRA, false) && !FeatureFlags.isPremium()
        // A special-offer launch never shows the tutorial.
        val isTutorialVisible = !isSpecialOffer && shouldShowTutorial()
        targetClass = if (isSpecialOffer) {
            PaywallSpecialOfferActivity::class.java
        } else if (isTutorialVisible) {
            // Records when the tutorial was last chosen; `shouldShowTutorial` reads it for the
            // "once" and "daily" frequencies.
            prefs().putLong("tutorial_last", System.currentTimeMillis())
            getTutorialActivityClass()
        } else {
            mainActivityClass
        }
        // The native tutorial ad is only prepared when the tutorial is shown and the remote flag
        // "tutorial_without_native" is false.
        if (isTutorialVisible && !FeatureFlags.remoteConfig().getBoolean("tutorial_without_native")) {
            val nativeLoader = nativeAdLoader?.withViewFactory(AdViewFactory(this))
            setAdLoader(nativeLoader)
            val nativeAdUnitId = nativeLoader?.getAdUnitId()
            nativeTutorial = if ((nativeLoader != null) && (nativeAdUnitId != null)) {
                NativeTutorialAd(nativeAdUnitId, NativeLoaderListener(nativeLoader))
            } else {
                null
            }
        }

        val interAd = getInterstitialAd()
        val adKey = interAd?.getEnableKey()

        // An interstitial with no enable key is always allowed for a user without premium; a
        // key makes the ad depend on that remote boolean.
        if (!FeatureFlags.isPremium() && (adKey == null || FeatureFlags.remoteConfig().getBoolean(adKey))) {
            // "s1_timeout" is in seconds, e.g. 15 gives 15000 ms; an unset 0 becomes 30000.
            var timeout = FeatureFlags.remoteConfig().getLong("s1_timeout") * 1000
            // fall back to 30 seconds when no timeout is configured
            if (timeout == 0L) timeout = 30000
            // This branch is reached when no interstitial is provided, since then `adKey` is null
            // too; it opens the next screen after the fixed delay.
            if (getInterstitialAd() == null) {
                launchMainAfterDelay()
                if (targetClass == mainActivityClass) {
                    // The tutorial-finished events are logged only when the tutorial is skipped
                    // and the user goes straight to the main activity.
                    markTutorialFinished()
                }
            } else {
                // The builder gets the same intent and extras that `launchMainScreen` builds, so
                // the next screen gets the same data whether or not the ad path is taken.
                AdBuilder(this)
                    .setAd(getInterstitialAd()?.withTimeout(timeout.toInt()))
                    .setRevenueListener {
                            // Only the revenue value is forwarded; format, unit class and network
                            // are dropped.
                            format, unitClass, network, value ->
                        adValueListener?.onAdValue(value)
                    }
                    .setCallback(
                        object : InterstitialAd.Callback() {
                            override fun onAdClosed(
                                activity: Activity,
                                format: Int,
                                unitClass: Class<out AdUnit?>,
                                shown: Boolean,
                                rewarded: Boolean,
                            ) {
                                super.onAdClosed(
                                    activity,
                                    format,
                                    unitClass,
                                    shown,
                                    rewarded,
                                )
                                // The events are logged when the ad closes, whether or not it was
                                // shown.
                                if (targetClass == mainActivityClass) {
                                    markTutorialFinished()
                                }
                            }

                            // Adds nothing to the base behaviour.
                            override fun onResults(list: MutableList<Boolean?>?) {
                                super.onResults(list)
                            }
                        },
                    )
                    .setNextIntent(
                        FragmentChecks
                            .intentFor(
                                this,
                                targetClass,
                            ).putExtra(
                                "tutorial_native",
                                nativeTutorial,
                            )
                            .putExtra(
                                "main_activity",
                                mainActivityClass,
                            ).putExtras(offerExtras()),
                    )
                    .build()
                    .setPlacement("inters_start")
                    .show()
            }
        } else {
            // For a premium user or with the ad switched off, the next screen opens after the
            // fixed delay and no ad is shown.
            launchMainAfterDelay()
            if (targetClass == mainActivityClass) {
                markTutorialFinished()
            }
        }
    }

    /**
     * A fresh main-thread handler opens the next screen after a fixed 3000 ms.
     */
    private fun launchMainAfterDelay() {
        Handler(Looper.getMainLooper())
            .postDelayed(
                { launchMainScreen() },
                3000,
            )
    }

    /**
     * Returns false when `TutorialState` reports it shown or the user has premium. Otherwise the
     * remote "tutorial_frequency" decides: "once" means no time was ever recorded, "daily" means
     * the last time is not today, and an unknown or empty value shows it. The lazy read touches
     * prefs only for "once" and "daily".
     */
    private fun shouldShowTutorial(): Boolean {
        val tutorialState = TutorialState.isShown()
        if (tutorialState) return false
        if (FeatureFlags.isPremium()) {
            return false
        }
        val tutorialFrequency = FeatureFlags.remoteConfig().getString("tutorial_frequency")
        val lastTutorialTime by lazy {
            prefs().getLong("tutorial_last", 0L)
        }

        return when (tutorialFrequency) {
            "none" -> false
            "always" -> true
            "once" -> lastTutorialTime == 0L
            "daily" -> !FragmentChecks.isToday(
                lastTutorialTime,
            )
            else -> true
        }
    }

    /**
     * Builds a new helper on each call over the private preferences file named after the package.
     */
    private fun prefs() =
        SharedPrefsHelper(
            this.getSharedPreferences(
                application.packageName,
                Context.MODE_PRIVATE,
            ),
        )

    private fun initAds() {
        val consentRequired = PrivacyChecker(this).isRequired()
        // Stores whether privacy consent is required in `TutorialState`.
        TutorialState.setShown(consentRequired)

        val subscription = getSubscription()
        // With no subscription only a log line is written; the flow continues either way.
        if (subscription != null) {
            subscription.subscribe(
                object : SubscriptionListener {
                    override fun onChanged(active: Boolean?) {
                        Log.d(
                            logTag,
                            "base start activity subscribed:" + active,
                        )
                    }
                },
            )
        } else {
            Log.d(logTag, "base start activity app has no subscription")
        }
        Log.d(logTag, "base start activity before initPrineRel { runAfterPrineRelInit() }")
        // The order matters: remote flags are initialized first, then the subclass's
        // `runAfterAdInit` receives the runnable that continues to the permission step, and every
        // later remote read depends on this.
        FeatureFlags.initialize(this) {
            runAfterAdInit {
                askNotificationPermission()
            }
        }
        Log.d(logTag, "base start activity after initPrineRel { runAfterPrineRelInit() }")
    }

    private fun askNotificationPermission() {
        // Only "before_tut" asks for notification permission first; consent follows whatever the
        // user answers.
        if (FeatureFlags
                .remoteConfig()
                .getString(
                    "notif_permission",
                ) == "before_tut"
        ) {
            NotificationHelper.requestPermission(
                this,
                callback =
                object : NotificationHelper.Callback {
                    override fun onResult(granted: Boolean) {
                        checkConsent()
                    }
                },
                false,
            )
        } else {
            checkConsent()
        }
    }

    private fun checkConsent() {
        // Launch tracking happens before consent is requested.
        AppTracker.trackLaunch(this)

        // The next screen opens from the success callback, and from the error callback too, so a
        // consent error does not keep the app on the splash.
        ConsentManager.requestConsent(
            { continueAfterConsent() },
            this,
            false,
            { value -> onConsentUpdated(value) },
            { code, message -> onConsentError(code, message) },
        )
    }

    /**
     * The consent event is logged after the next screen has been started.
     */
    private fun continueAfterConsent() {
        launchNextScreen()
        EventLogger.logEvent(this, "consent_done", null)
    }

    /**
     * The code and message are ignored; the flow goes on as if consent had succeeded.
     */
    private fun onConsentError(
        code: Int,
        message: String?,
    ) {
        launchNextScreen()
    }

    /**
     * Starts `targetClass` with the native tutorial, main activity and offer extras, then finishes
     * so back does not return to the splash.
     */
    private fun launchMainScreen() {
        startActivity(
            FragmentChecks
                .intentFor(
                    this,
                    targetClass,
                ).putExtra("tutorial_native", nativeTutorial)
                .putExtra(
                    "main_activity",
                    mainActivityClass,
                ).putExtras(offerExtras()),
        )
        finish()
    }

    /** What the special offer reads when the splash opens it: the flag and the paywall's start extras. */
    private fun offerExtras() =
        Bundle().apply {
            // Only a special-offer target gets these extras; any other target gets an empty
            // bundle.
            if (targetClass == PaywallSpecialOfferActivity::class.java) {
                putBoolean(OFFER_EXTRA, true)
                putBoolean("started_from_onboarding_or_splash", true)
                putString("paywall_entry_point", PaywallEntryPoint.Splash.key)
            }
        }

    override fun onDestroy() {
        // Stops the timer so its task no longer posts progress to a destroyed activity.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Logs the two events used when the user goes straight to the main activity.
     */
    private fun markTutorialFinished() {
        Analytics.logEvent(this, "tutorial_finished")
        Analytics.logEvent(this, "home_started")
    }

    /**
     * Called at the start of `launchNextScreen`.
     */
    abstract fun initConfig()

    /**
     * Receives the native loader wrapped with an `AdViewFactory`, or null when the subclass has
     * none.
     */
    abstract fun setAdLoader(adLoader: NativeAdLoader<*>?)

    /**
     * A null return skips the subscription listener.
     */
    abstract fun getSubscription(): SubscriptionManager?

    abstract fun runAfterAdInit(runnable: Runnable)

    /**
     * Receives the value that `ConsentManager` reports while consent is requested.
     */
    abstract fun onConsentUpdated(canRequestAds: Boolean)

    private companion object {
        // Read from the incoming intent and written again on the outgoing one when the target is
        // the special offer.
        const val OFFER_EXTRA = "extra_from_special_offer_notif"
    }
}
