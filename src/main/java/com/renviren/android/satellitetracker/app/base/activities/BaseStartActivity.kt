/*
 * Drives the app's splash screen. onCreate binds the progress and debug views, then startSplash
 * checks subscription state and, on the first run only, fetches remote config and consent in
 * parallel coroutines. Each step then calls the next in turn: runAfterAsyncFirstRunning,
 * requestNotificationPermission, showSplashAdThenNavigate, so remote config values read later
 * depend on the earlier fetch. The last step picks nextActivityClass (tutorial or main) and either
 * leaves after a short delay or hands the navigation intent to an AdHelper that shows the splash
 * ad. Subclasses supply the target activities, the ad loader, the config key and the tutorial
 * banner; timeoutTimer is shared state cancelled on each ad-free exit, when the ad shows and in
 * onDestroy.
 */
package com.renviren.android.satellitetracker.app.base.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AdHelper
import ads.AdHelperBuilder
import ads.AdLoader
import ads.GoogleConsent
import ads.LayoutIds
import ads.ViewIds
import app.remoteconfig.RemoteConfigHelper
import tutorial.TutorialBanner
import app.ui3.LocalPreferences
import app.ui3.LogTracker
import app.ui3.PermissionUtils
import core.SplashTracker
import com.renviren.android.satellitetracker.app.utils.apputils.PreferencesHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.Calendar
import java.util.Timer
import startup.ConsentCallbacks
import startup.ConsentRequester
import startup.SplashState
import removeads.AdRemovalState
import utils.ActivityUtils
import ui.addBackPressTracking
import ui.setImmersiveEdgeToEdge
import subscription.FeatureFlags
import subscription.SubscriptionHelper

/**
 * Subclasses provide the destinations and ad pieces, while the base class owns the whole start
 * sequence and finishes itself once it navigates.
 */
abstract class BaseStartActivity : AppCompatActivity() {
    /**
     * The fallback destination, and also passed on to the next activity as the "main_activity"
     * extra.
     */
    abstract val mainActivityClass: Class<*>
    /**
     * Null means the tutorial is never chosen, whatever shouldShowTutorial returns.
     */
    abstract val tutorialActivityClass: Class<*>?
    abstract fun onPreInit()
    /**
     * Default for getIsInitializeSdksEnabled; subclasses change the behaviour by overriding that
     * getter, not this value.
     */
    private val initializeSdksEnabled = true

    //-----------------------------------------------------------------

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Chosen in showSplashAdThenNavigate and read by goToNextActivity and by the ad's next intent,
     * so it must be set before either of them runs.
     */
    private var nextActivityClass: Class<*>? = null
    /**
     * Set in onCreate; the combined log in the Applovin step measures from here, not from that
     * step's own start.
     */
    private var startTimeMillis: Long = 0
    /**
     * When this is null, or disabled by remote config, the splash skips straight to navigation.
     */
    abstract val splashAd: AdLoader?
    abstract val applovinConfigKey: String?
    private var timeoutTimer = Timer()

    /**
     * Null when the layout lacks the view; every write goes through ?. so the splash still works
     * without it.
     */
    private var progressText: TextView? = null
    private var progressPercent = 0
    /**
     * Placement name passed to the AdHelper; subclasses may override it.
     */
    open val interstitialPlacement: String?
        get() = "inters_start"

    //-----------------------------------------------------------------
    //-----------------------SUBSCRIPTION HANDLING---------------------

    abstract fun getSubscriptionHelper():SubscriptionHelper
    /**
     * In a debug build with the debug flag set, premium is activated first;
     * FeatureFlags.setPremium is then called with the entitlement stored in LocalPreferences.
     */
    private fun checkSubscriptionState() {
        if (ActivityUtils.isDebugApk(this) && LocalPreferences(this).isDebugSubscribed()) {
            FeatureFlags.activatePremium(this)
            Toast.makeText(this, "Debug APK subscribed.", Toast.LENGTH_SHORT).show()
        }

        val validEntitlement = LocalPreferences(this).isSubscribed()
        FeatureFlags.setPremium(validEntitlement)

        getSubscriptionHelper()
        Log.d("MYM_Splash","base start activity app has no subscription")
    }



    //-----------------------------------------------------------------
    //---------------------DEBUG SUBSCRIPTION MANIPULATING-------------

    private var debugTapCount = 0

    /**
     * Hidden debug toggle that reacts only in debug APKs and only on every third tap: taps 1 and 2
     * return early, tap 3 flips the stored flag, and tap 6 flips it back.
     */
    private fun toggleDebugSubscription() {
        if (!ActivityUtils.isDebugApk(this)) {
            return
        }

        debugTapCount++
        if (debugTapCount % 3 != 0) {
            return
        }

        val previousSubscription = LocalPreferences(this).isDebugSubscribed()

        val subscriptionValue = !previousSubscription

        LocalPreferences(this).setDebugSubscribed(subscriptionValue)

        Toast.makeText(this, "Debug APK subscribed = ${subscriptionValue}", Toast.LENGTH_SHORT).show()

        // Branches on the old value, so a flag that was off now turns premium on, and one that was
        // on turns it off.
        if (!previousSubscription) {
            FeatureFlags.activatePremium(this)
        } else {
            FeatureFlags.deactivatePremium(this)
        }
    }

    //-----------------------------------------------------------------

    private fun goToNextActivity() {
        Log.d("MYM_Splash", "!!!!!!! Splash go to next activity !!!!!!!")
        LogTracker.logEvent(this, "splash_finished")

        // Waits 500 ms when SDK init runs during the splash, otherwise the 2500 ms blink time;
        // finish() then ends the splash so Back does not return to it.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(ActivityUtils.createNavigationIntent(this, nextActivityClass)?.putExtra("main_activity", mainActivityClass))
            finish()
        }, // if sdks initialized = 500ms, otherwise the splash blink time
            if (getIsInitializeSdksEnabled()) 500L else APP_SPLASH_BLINK_TIME_MS)
    }

    /**
     * The runnable runs only when GoogleConsent.requestConsent invokes its callback; the consent
     * coroutine in initRemoteConfigAndGoogleConsent depends on that to resume.
     */
    private fun runGatedOnActivity(runnable: Runnable) {
        GoogleConsent.requestConsent({ runnable.run() }, this, false, ConsentRequester(this), ConsentCallbacks() )
    }

    /**
     * Premium users and users with ads removed never get the tutorial; otherwise the remote
     * "tutorial_frequency" string decides, and any unknown value means show it.
     */
    private fun shouldShowTutorial(): Boolean {
        // NOTE: if is premium user turn-off all tutorial banner showing!
        if(FeatureFlags.isPremium()) {
            return false
        }

        if(AdRemovalState.isAdsRemoved()) {
            return false
        }

        when (RemoteConfigHelper.defaults.getString("tutorial_frequency")) {
            "none" -> return false
            "always" -> return true
            "once" -> {
                // A stored 0 means no time was ever saved under "tutorial_last", so "once" keeps
                // showing the tutorial until one is written.
                val last = PreferencesHelper(getSharedPreferences(application.packageName, MODE_PRIVATE)).getLong("tutorial_last", 0)
                return last == 0L
            }
            "daily" -> {
                val last = PreferencesHelper(getSharedPreferences(application.packageName, MODE_PRIVATE)).getLong("tutorial_last", 0)
                // Shows again whenever the saved time is not on the same day, as
                // ActivityUtils.isSameDay judges it.
                return !ActivityUtils.isSameDay(last)
            }
            else -> return true
        }
    }

    //-----------------------------------------------------------------

    private fun initAdjust(){
        // set some log for the Adjust init started
        Log.d("MYM_Adjust", "Adjust init started...")
    }

    private fun prepareSplash() {}

    /**
     * Runs remote config and consent as two parallel async jobs in lifecycleScope, so they stop if
     * the activity is destroyed; each wraps a callback API in suspendCoroutine and resumes when
     * that callback fires.
     */
    private fun initRemoteConfigAndGoogleConsent() {
        lifecycleScope.launch {
            val remoteAsync = async {
                suspendCoroutine<Boolean> { continuation ->
                    val startTime = Calendar.getInstance().timeInMillis
                    LogTracker.logEvent(this@BaseStartActivity, "Remote config init started.")
                    Log.d("MYM_Splash_Async", "Remote config init started.")
                    RemoteConfigHelper.initWithListener(this@BaseStartActivity, {
                        //onCompleteListener
                        val bundle = Bundle()

                        val endTime = Calendar.getInstance().timeInMillis
                        val elapsedTime = endTime - startTime!!

                        bundle.putLong("time2", elapsedTime)

                        val message = if (it.p()) {
                            "Remote config init completed successfully."
                        } else {
                            "Remote config init failed!"
                        }

                        LogTracker.logEvent(this@BaseStartActivity, message, bundle)
                        Log.d("MYM_Splash_Async", "$message time = $elapsedTime")

                        // Resumes with true after success and failure alike, so a failed fetch
                        // never blocks the splash chain.
                        continuation.resume(true)
                    })
                }
            }
            val consentAsync = async {
                suspendCoroutine<Boolean> { continuation ->
                    runGatedOnActivity {
                        Log.d("MYM_Splash_Async", "Google consent init completed.")
                        continuation.resume(true)
                    }
                }
            }
            // wait for both inits only when the SDKs are initialised during the splash
            if (getIsInitializeSdksEnabled()) {
                // Suspends until both callbacks have resumed; if either never fires, the splash
                // stays here.
                awaitAll(remoteAsync, consentAsync)
            } else {
                remoteAsync.start()
                consentAsync.start()
            }
            Log.d("MYM_Splash_Async", "remoteAsync and consentAsync completed.")
            // In the branch that does not await, this runs without waiting for the two callbacks.
            runAfterAsyncFirstRunning()
        }
    }

    //---------------------------------------------------------------------
    //-----------OPEN FUNCTIONS------------------------------------------
    open fun getIsInitializeSdksEnabled() : Boolean {
        // Override to return false to skip waiting on the init jobs and to use the longer blink
        // delay in goToNextActivity.
        return initializeSdksEnabled
    }

    //----------------------------------------------------------------------
    //------------TUTORIAL func-----------------------------------------

    abstract fun getBannerView() : TutorialBanner

    //----------------------------------------------------------------------


    private fun bindViews() {
        // Shows progressPercent, which stays 0 until the splash ad is shown and the text is set to
        // 100%.
        progressText = findViewById(ViewIds.splashProgressText)
        progressText?.text = "$progressPercent%"

        val debugAccessButton = findViewById<ImageView?>(ViewIds.splashDebugButton)
        debugAccessButton?.also {
            getBannerView().acceptGlitches = true
        }

        // Each tap goes to toggleDebugSubscription, which ignores release builds and acts only on
        // every third tap.
        debugAccessButton?.setOnClickListener { toggleDebugSubscription() }
        getBannerView().acceptGlitches = FeatureFlags.isPremium()
    }

    //------------------------------------------------------------------------

    private fun requestNotificationPermission() {
        prepareSplash()
        initAdjust()

        // Asks for the permission only when remote "notif_permission" is "splash"; the callback
        // ignores the result, so both grant and denial continue to the ad step.
        if (RemoteConfigHelper.defaults.getString("notif_permission") == "splash") {
            PermissionUtils.requestNotificationPermission(this, object : PermissionUtils.PermissionCallback {
                override fun onResult(whatever: Boolean) {
                    showSplashAdThenNavigate()
                }
            }, false)
        } else {
            showSplashAdThenNavigate()
        }
    }

    //-------------ASYNCRON PART------------------------------------------------
    private fun runAfterAsyncFirstRunning() {
        // Only a positive "s1_loading_time_in_ms" is stored; 0 or a negative value leaves the
        // saved time as it was, and showSplashAdThenNavigate clears it later either way.
        val loadingTime = RemoteConfigHelper.defaults.getLong("s1_loading_time_in_ms")
        if (loadingTime > 0) {
            LocalPreferences(this).setLoadingTime(loadingTime)
        }

        // A key missing in code and an empty remote value both skip the Applovin step and go
        // straight to the permission step.
        val configKey = applovinConfigKey
        if (configKey == null || configKey.isEmpty()) {
            Log.d("MYM_Splash_Async", "applovin remote config key string is null or empty in code!")
            requestNotificationPermission()
            return
        }

        val keyRC = RemoteConfigHelper.defaults.getString(configKey)
        if(keyRC.isEmpty()) {
            Log.d("MYM_Splash_Async", "applovin remote config key parameter is empty in remote config parameters!")
            // NOTE: this is a fail-state, but splash, permission come always next
            requestNotificationPermission()
            return
        }

        // Applovin step: an ApplovinCompleteRunnable is posted to the main looper, and the
        // coroutine resumes once that runnable runs.
        lifecycleScope.launch {
            val startTime = Calendar.getInstance().timeInMillis
            LogTracker.logEvent(this@BaseStartActivity, "Applovin init started.")
            Log.d("MYM_Splash_Async", "Applovin init started.")
            val applovinDef = async {
                suspendCoroutine<Boolean> { continuation ->
                    Handler(Looper.getMainLooper()).post(ApplovinCompleteRunnable(startTime, this@BaseStartActivity, continuation))
                }
            }
            // As in the first step, only SDK-init mode waits for the runnable before logging and
            // moving on.
            if (getIsInitializeSdksEnabled()) {
                awaitAll(applovinDef)
            } else {
                applovinDef.start()
            }

            val bundle = Bundle()

            val endTime = Calendar.getInstance().timeInMillis
            // Measures from startTimeMillis set in onCreate, so this is the whole splash time so
            // far; created at 1000 and reaching here at 4200 gives 3200.
            val elapsedTime = endTime - startTimeMillis!!

            bundle.putLong("time2", elapsedTime)

            LogTracker.logEvent(
                this@BaseStartActivity,
                "Remote,Consent,Applovin init completed.",
                bundle
            )
            Log.d("MYM_Splash_Async", "Remote, Consent and Applovin init completed. time = $elapsedTime" )

            requestNotificationPermission()
        }

    }

    //-------------------------------------------------------------------------

    private fun showSplashAdThenNavigate() {
        // Clears the loading time that runAfterAsyncFirstRunning may have just saved.
        val preferences = LocalPreferences(this)
        preferences.clearLoadingTime()

        SplashTracker.trackSplashOpened(this)

        // Subclass hook; it runs before the tutorial check and before the ad setup.
        onPreInit()

        val tutorialClass = tutorialActivityClass
        // The tutorial is chosen only when shouldShowTutorial allows it and the subclass gave a
        // tutorial class; otherwise the main activity.
        nextActivityClass = if (shouldShowTutorial() && tutorialClass != null) tutorialClass else mainActivityClass

        // the ad's unit id is also the remote config key that enables the splash ad
        val enableSplashAdGroup = splashAd?.unitId
        val splashEnabled = if (enableSplashAdGroup != null) RemoteConfigHelper.defaults.getBoolean(enableSplashAdGroup) else null
        // Premium, removed ads or a remote flag of false skip the ad; a null splashEnabled,
        // meaning no ad loader, falls through to the null check below.
        if (FeatureFlags.isPremium() || AdRemovalState.isAdsRemoved() || splashEnabled == false) {
            timeoutTimer.cancel()
            goToNextActivity()
            Log.d("MYM_Splash", "!!!!!!! Splash enable key = $splashEnabled !!!!!!!")

            return
        }

        // s1_timeout is in seconds, so 5 becomes 5000 ms, and 0 falls back to the constant.
        var splashTimeoutMs = RemoteConfigHelper.defaults.getLong("s1_timeout") * 1000
        if (splashTimeoutMs == 0L) {
            splashTimeoutMs = APP_LOADEING_TIME_MS // 30 secs
        }

        //--------------------------------------------------------------------------------

        if(this.splashAd == null) {
            // With no ad loader, this takes the same exit as the disabled case.
            timeoutTimer.cancel()
            goToNextActivity()
            Log.d("MYM_Splash_Async", "Splash inters is null!")
            Log.d("MYM_Splash", "Splash inters is null!")
            return
        }
        // there is an ad: show it, then continue to the next activity
        AdHelperBuilder(this)
            .addAdapter(this.splashAd
                ?.withTimeout(splashTimeoutMs.toInt()))
            .setOptions(object : AdHelper.AdsOptions() {})
            .setListener(object : AdHelper.DefaultAdsListener() {
                // Fires when the ad is displayed; it stops the timer and jumps the progress text
                // to 100%, leaving navigation to the helper through the next intent set below.
                override fun onAdapterShown(
                    context: Activity?,
                    nestingLevel: Int,
                    adapterClass: Class<out AdLoader>,
                    isLast: Boolean,
                    otherShown: Boolean
                ) {
                    timeoutTimer.cancel()

                    super.onAdapterShown(context, nestingLevel, adapterClass, isLast, otherShown)
                    progressText?.text = "100%"
                }

            })
            .setNextIntent(ActivityUtils.createNavigationIntent(this, nextActivityClass)?.putExtra("main_activity", mainActivityClass))
            .build()
            .setPlacement(interstitialPlacement)
            .start()
    }
    //-------------------------------------------------------------------------

    private fun startSplash() {
        Log.d("MYM_Splash_Async", "isInitializeSdksEnable = ${getIsInitializeSdksEnabled()}")

        // Runs on every start so FeatureFlags hold the stored entitlement before any later premium
        // check.
        checkSubscriptionState()

        // the init chain runs only once; later starts go straight to the Applovin part
        val isInited = SplashState.isInitiated()
        Log.d("MYM_Splash_Async", "splash initiated = $isInited")

        // SplashState is marked before the async work starts, so a restart during the fetch takes
        // the else branch.
        if (!isInited) {
            SplashState.setInitiated(true)

            initRemoteConfigAndGoogleConsent()

        } else {
            // Later starts reuse the remote config already fetched and go straight to the
            // loading-time and Applovin steps.
            runAfterAsyncFirstRunning()
        }

    }

    //----------------START----------------------------------------------------------------------------------

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before bindViews looks up the progress text and the debug button.
        setContentView(LayoutIds.activitySplash)

        startTimeMillis = Calendar.getInstance().timeInMillis
        LogTracker.logEvent(this, "splash_page_seen")

        setImmersiveEdgeToEdge(this)

        addBackPressTracking(this, this, "splash_back_click", null)

        // Notification launches log "<type>_notification_clicked"; a missing type gives
        // "null_notification_clicked" through string templating.
        val notificationClicked = intent.getBooleanExtra("notification_clicked", false)
        if (notificationClicked) {
            val notificationType = intent.getStringExtra("notification_type")
            LogTracker.logEvent(this, "${notificationType}_notification_clicked")
        }

        bindViews()

        // Everything after this call is driven by callbacks and coroutines, not by onCreate
        // returning.
        startSplash()

    }

    /**
     * Cancels the timer so no scheduled task outlives the activity; the lifecycle cancels
     * lifecycleScope jobs on its own.
     */
    override fun onDestroy() {
        timeoutTimer.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Delay used in goToNextActivity when SDK init is disabled.
         */
        private const val APP_SPLASH_BLINK_TIME_MS = 2500L
        /**
         * Splash ad timeout used when remote "s1_timeout" is 0.
         */
        private const val APP_LOADEING_TIME_MS = 30000L
    }

}
