package app.splash

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Choreographer
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent.Splash.SplashBackClicked
import analytics.AnalyticsEvent.Splash.SplashByNotification
import analytics.AnalyticsEvent.Splash.SplashPageSeen
import analytics.logEvent
import app.selnodex.SelnodexManager
import app.selnodex.PaywallEntryPoint
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import features.FeatureFlags
import helper.NavigationHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import navigation.Destination
import onboarding.PrefsConsent
import preferences.LocalPreferences
import startup.StartupHelper

/**
 * Splash screen with anti-flicker logic and customizable safeguards.
 *
 * ## Overview
 * - Displays a splash for at least [minDelayMillis] to avoid flicker.
 * - Waits for data preparation.
 * - Includes a hard timeout [maxWaitMillis], after which navigation always proceeds.
 * - Ensures at least one progress frame is visible before navigation.
 */
abstract class MySplash : AppCompatActivity() {

    // Minimum time splash is visible before allowed to navigate.
    internal val minDelayMillis: Long = 3000L
    // Hard maximum wait, after which to move on no matter what.
    internal val maxWaitMillis: Long = 15000L

    // Tracks if the minimum splash duration has passed.
    internal val minDelayElapsed = MutableStateFlow(false)

    // Indicates readiness of all data or state needed before navigation.
    internal val dataReady = MutableStateFlow(false)

    // Lazily created SharedPreferences instance.
    private val prefsLazy: Lazy<SharedPreferences> = lazy { getPrefs() }

    /** Returns the preload list for async data fetch. */
    abstract fun getPreloadList(): List<String>

    /** Sets the visible progress on splash screen, must be implemented by subclasses. */
    abstract fun updateProgress(progress: Int)

    /** Launch source passed on when resolving the destination. */
    abstract fun getLaunchSource(): String

    /** Provides target activity class for the resolved [Destination]. */
    abstract fun getTargetActivity(source: Destination): Class<*>

    /** Marketing or attribution code if available, null otherwise. */
    abstract fun getAttributionCode(): Int?

    /** Event ID for first analytics open, or null. */
    abstract fun getFirstOpenEventId(): String?

    /**
     * Waits for the splash prerequisites and the progress display,
     * then navigates to the resolved destination.
     */
    fun observeSplashAndFetchStates() {
        lifecycleScope.launch {
            val prefsConsent = PrefsConsent(this@MySplash)
            val showOnboarding = prefsConsent.shouldShowOnboarding()
            if (!showOnboarding) {
                println("splash onboardingViewedBefore true")
                val progressJob = launch(block = ProgressDelayJob(this@MySplash))
                minDelayElapsed.first { it }
                progressJob.join()
            } else {
                println("splash onboardingViewedBefore false")
                val progressJob = launch(block = ProgressWaitJob(this@MySplash))

                // Wait for the collected states, with a timeout fallback
                val advancedFeaturesReady = withTimeoutOrNull(maxWaitMillis, StateCollector(this@MySplash))

                if (advancedFeaturesReady == null) {
                    // Timeout hit: still wait for the minimum delay
                    minDelayElapsed.first(BooleanPassthrough())
                }
                progressJob.join()
            }
            ensureProgressVisible(300)

            val extraIsFromSpecialOfferNotif = intent.getBooleanExtra("extra_from_special_offer_notif", false)
            Log.d("Splash", "onCreate: isFromSpecialOfferNotif=$extraIsFromSpecialOfferNotif")
            NavigationUtils.navigateTo(
                this@MySplash,
                getTargetActivity(
                    NavigationUtils.resolveDestination(
                        this@MySplash,
                        Destination.Splash,
                        extraIsFromSpecialOfferNotif,
                        getLaunchSource()
                    )
                ),
                PaywallEntryPoint.Splash,
                extraIsFromSpecialOfferNotif
            )
        }
    }

    /** Lifecycle entry: Wires states/data, manages navigation. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(this,SplashPageSeen)
        NavigationUtils.makeStatusBarTransparent(this)
        applyConsent()
        handleNotificationIntent()

        if (savedInstanceState == null) {
            LocalPreferences(this).onNewLaunch()
        }

        // Kick off main state observer
        observeSplashAndFetchStates()

        // Minimum delay state setter
        lifecycleScope.launch {
            delay(minDelayMillis)
            minDelayElapsed.value = true
        }

        SelnodexManager.fetchAllProducts(
            this,
            getPreloadList()
        ) { dataReady.value = true }

        registerBackHandler()
        StartupHelper(this).start { }
        fetchAttribution { onInstallIdReceived(it) }
    }

    /** Suspends until the next frame has been drawn, then for [delayMillis]. */
    internal suspend fun ensureProgressVisible(delayMillis: Long) {
        awaitFrame()
        delay(delayMillis)
    }

    private fun getPrefs() = getSharedPreferences("shared_pref", MODE_PRIVATE)

    /** Suspends until the next Choreographer frame, allowing removal on coroutine cancel. */
    private suspend fun awaitFrame() = suspendCancellableCoroutine<Unit> { cont ->
        val frameCallback = Choreographer.FrameCallback { if (cont.isActive) cont.resume(Unit) }
        Choreographer.getInstance().postFrameCallback(frameCallback)
        cont.invokeOnCancellation { Choreographer.getInstance().removeFrameCallback(frameCallback) }
    }

    /** Logs an event when the splash was opened from a notification, with its type. */
    private fun handleNotificationIntent() {
        if (intent.getBooleanExtra("notification_clicked", false)) {
            val notificationType = intent.getStringExtra("notification_type")
            logEvent(this,SplashByNotification(notificationType ?: "no_type"))
        }
    }

    /** Logs back presses on the splash screen. */
    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logEvent(this@MySplash,SplashBackClicked)
            }
        })
    }

    // --- Attribution & User Tracking ---

    /** Fetch attribution code or initialize user identifiers */
    private fun fetchAttribution(onInstallIdReceived: (String?) -> Unit) {
        val code = getAttributionCode()
        if (code != null) {
            NavigationHelper.initialize(application, code, null, { attribution ->
                onAttribution(attribution)
            }, object : NavigationHelper.Listener {
                override fun onResult(isReinstall: Boolean, installId: String?) {
                    onInstallIdReceived(installId)
                }
            })
        } else {
            SelnodexManager.initIdentifiers(this)
        }
    }

    /** Passes the Adjust attribution data on. */
    private fun onAttribution(attribution: AdjustAttribution) {
        SelnodexManager.syncAttribution(attribution)
    }

    /** After install ID assigned: send first open event, set the analytics user and init Selnodex identifiers */
    private fun onInstallIdReceived(installId: String?) {
        sendFirstOpenEvent()
        FirebaseAnalytics.getInstance(this).setUserId(installId)
        SelnodexManager.initIdentifiers(this, installId)

    }

    /** Track first open event only once per install */
    private fun sendFirstOpenEvent() {
        val eventToken = getFirstOpenEventId()
        if (eventToken != null) {
            val shouldSend = prefsLazy.value.getBoolean("first_open_id_sent_before", false).not()
            if (shouldSend) {
                val adjustEvent = AdjustEvent(eventToken)
                Adjust.trackEvent(adjustEvent)

                val editor = prefsLazy.value.edit()
                editor.putBoolean("first_open_id_sent_before", true)
                editor.apply()
            }
        }
    }

    internal suspend fun showFetchProgress(maxWaitMillis: Long) {
        val start = System.currentTimeMillis()
        while (!dataReady.value || !minDelayElapsed.value) {
            val elapsed = System.currentTimeMillis() - start
            val percent = (elapsed * 100 / maxWaitMillis).coerceIn(0, 99)
            updateProgress(percent.toInt() )
            delay(150)
            if (elapsed > maxWaitMillis)break
        }
        updateProgress(100)
    }


    /**
     * Animate splash progress bar from 0..100 over [durationMillis].
     */
    internal suspend fun animateProgress(durationMillis: Long) = suspendCancellableCoroutine<Unit> { cont ->
        val animator = ValueAnimator.ofInt(0, 100).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()
            addUpdateListener { va: ValueAnimator -> updateProgress(va.animatedValue as Int) }
            addListener(AnimatorEndListener(cont))
        }
        cont.invokeOnCancellation(AnimatorCancelHandler(animator))
        animator.start()
    }


    /** Passes the stored flag from preferences to [FeatureFlags]. */
    private fun applyConsent() {
        val prefs = LocalPreferences(this)
        FeatureFlags.setFeatureEnabled(prefs.isFeatureEnabled())
    }
}
