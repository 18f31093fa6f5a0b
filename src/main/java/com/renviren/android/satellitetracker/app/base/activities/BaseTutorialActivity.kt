/*
 * Provides a base screen for a paged tutorial whose final button waits for an ad step to finish or
 * time out. onCreate picks a layout from a remote-config flag and binds the views. It then either
 * requests notification permission or goes straight to launchNextScreen, which builds the ad flow.
 * The ad callbacks and a delayed fallback on the main-thread handler all call enableNavigation,
 * which shows the button once the last page is reached. Back presses step the pager back one page,
 * and pause/resume pairs are counted.
 */
package com.renviren.android.satellitetracker.app.base.activities

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.renmenex.dotsloading.linear.LoadingFady
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ads.AdHelper
import ads.AdHelperBuilder
import ads.AdLoader
import ads.LayoutIds
import ads.ViewIds
import extensions.setImmersiveEdgeToEdge
import navigation.ActivityUtils
import app.remoteconfig.RemoteConfigHelper
import tutorial.TutorialConfig
import app.ui3.LogTracker
import app.ui3.PermissionUtils

/**
 * Subclasses choose the ad loader, whether page changes animate, and the native ad configuration.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "MYM_Base_Tutorial"
        /**
         * Wait in milliseconds used when the remote s2_timeout value works out to zero.
         */
        private const val SPLASH_LOADING_TIME_EXTENDED = 15000L
    }

    /**
     * Returning null skips the ad flow entirely, and navigation is enabled at once.
     */
    abstract fun getAdConfig(): AdLoader?

    abstract fun isSmoothScrollEnabled(): Boolean

    abstract fun getNativeAdConfig(): TutorialConfig

    private lateinit var configs: RemoteConfigHelper.ValueReader
    private var mainActivityClass: Class<*>? = null
    private var pages: ArrayList<Any> = arrayListOf()

    private var constraintRoot: ConstraintLayout? = null
    private lateinit var navigationRow: LinearLayout
    private var skipText: TextView? = null
    private lateinit var adContainer: FrameLayout
    private var loadingIndicator: LoadingFady? = null
    private lateinit var button: TextView
    private lateinit var bottomBar: LinearLayout
    private lateinit var viewPager2: ViewPager2
    private var backgroundImage: ImageView? = null
    private lateinit var loadingContainer: LinearLayout
    private lateinit var contentContainer: LinearLayout
    /**
     * goToNextPage stops at pageCount, and enableNavigation only swaps in the button when
     * pageNumber equals it.
     */
    private var pageCount = 0
    private var pageNumber = 1
    private var adFlow: AdHelper? = null
    private var navigationEnabled = false
    private var dotsIndicator: DotsIndicator? = null
    private var animationView: LottieAnimationView? = null
    private var numberOfOnResume = 0
    /**
     * Stays null until the first onPause, so a resume before any pause is not counted.
     */
    private var pausedFlag: Boolean? = null

    private var skipContainer: LinearLayout? = null
    private var logoImage: ImageView? = null
    /**
     * Main-looper handler that carries the timeout fallback; onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Can run several times, from ad finished, ads loaded and the timeout. Repeats are harmless
     * because it only sets the flag and view visibility.
     */
    private fun enableNavigation() {
        Log.d(TAG, "navigationEnabled")
        navigationEnabled = true
        if (pageNumber == pageCount) {
            loadingIndicator?.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
    }

    private fun launchNextScreen() {

        // The target class comes from the "main_activity" extra and is passed into the next-screen
        // intent for the ad flow.
        if (intent != null) {
            mainActivityClass = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("main_activity", Class::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("main_activity") as? Class<*>
            }
        }

        // The remote value is in seconds. For example, 8 gives 8000 ms, while 0 gives the 15000 ms
        // default.
        val s2Timeout = (configs.getLong("s2_timeout") * 1000).let { timeout ->
            if (timeout != 0L) timeout else SPLASH_LOADING_TIME_EXTENDED
        }

        val adapter = getAdConfig()
        if (adapter != null) {
            // The timeout is narrowed to Int for the adapter. The listener is a no-op default, so
            // only the options callbacks react to ads.
            adFlow = AdHelperBuilder(this)
                .addAdapter(adapter.withTimeout(s2Timeout.toInt()))
                .setNextIntent(ActivityUtils.buildMainIntent(this, mainActivityClass))
                .setListener(object : AdHelper.DefaultAdsListener() {})
                .setOptions(object : AdHelper.AdsOptions() {
                    override fun onAdFinished(
                        activity: Activity,
                        position: Int,
                        adClass: Class<out AdLoader>,
                        shown: Boolean,
                        lastAd: Boolean
                    ) {
                        super.onAdFinished(activity, position, adClass, shown, lastAd)
                        enableNavigation()
                    }

                    override fun onAdsLoaded(results: List<Boolean>) {
                        super.onAdsLoaded(results)
                        enableNavigation()
                    }
                })
                .build()

            // Fallback so navigation opens even if neither ad callback fires within the timeout.
            handler.postDelayed({
                enableNavigation() // Enable navigation after timeout
            }, s2Timeout)

        } else {
            Log.d(TAG, "adapter not found")
            // With no adapter only the flag is set; the loading indicator and button are left as
            // they are.
            navigationEnabled = true
        }
    }

    private fun bindViews() {
        bottomBar = findViewById(ViewIds.tutorialBottomBar)
        constraintRoot = findViewById(ViewIds.tutorialRoot)
        viewPager2 = findViewById(ViewIds.tutorialViewPager)
        backgroundImage = findViewById(ViewIds.tutorialBackground)
        button = findViewById(ViewIds.tutorialButton)
        navigationRow = findViewById(ViewIds.tutorialNavigationRow)
        adContainer = findViewById(ViewIds.tutorialAdContainer)
        skipText = findViewById(ViewIds.tutorialSkipText)
        loadingIndicator = findViewById(ViewIds.tutorialLoading)
        dotsIndicator = findViewById(ViewIds.tutorialDots)
        animationView = findViewById(ViewIds.tutorialAnimation)
        loadingContainer = findViewById(ViewIds.tutorialLoadingContainer)
        contentContainer = findViewById(ViewIds.tutorialContentContainer)
        skipContainer = findViewById(ViewIds.tutorialSkipContainer)
        logoImage = findViewById(ViewIds.tutorialLogo)

        getNativeAdConfig()
    }

    /**
     * The last valid index is pageCount - 1. From item 0 this logs "tutorial_view_1_click" and
     * moves to item 1.
     */
    fun goToNextPage() {
        if (viewPager2.currentItem + 1 >= pageCount)
            return

        LogTracker.logEvent(
            this@BaseTutorialActivity,
            "tutorial_view_" + (viewPager2.currentItem + 1) + "_click"
        )

        viewPager2.setCurrentItem(
            viewPager2.currentItem + 1,
            isSmoothScrollEnabled()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveEdgeToEdge()

        // A true tutorial_without_native flag selects the layout without the native ad slot.
        val design = RemoteConfigHelper.getDefaults()

        if (design.getBoolean("tutorial_without_native")) {
            setContentView(LayoutIds.tutorialWithoutNative)
        } else {
            setContentView(LayoutIds.tutorial)
        }

        LogTracker.logEvent(
            this,
            "tutorial_started"
        )

        // Must be set before launchNextScreen reads s2_timeout from it.
        configs = RemoteConfigHelper.getDefaults()
        bindViews()

        // An empty or "onboarding" value asks for permission first. launchNextScreen runs in the
        // callback whether or not the permission was granted.
        val value = RemoteConfigHelper.getDefaults().getString("notif_permission")

        if (value.isEmpty() || value == "onboarding") {
            PermissionUtils.requestNotificationPermission(
                this,
                object : PermissionUtils.PermissionCallback {
                    override fun onResult(granted: Boolean) {
                        launchNextScreen()
                    }
                },
                false
            )
        } else {
            launchNextScreen()
        }

        // The callback is always enabled, so back never finishes this activity through the
        // dispatcher. On page 0 it does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewPager2.currentItem == 0) {
                    // On the first page the back press is consumed without any action.
                } else {
                    // Otherwise, select the previous step.
                    viewPager2.setCurrentItem(
                        viewPager2.currentItem - 1,
                        isSmoothScrollEnabled()
                    )
                    LogTracker.logEvent(this@BaseTutorialActivity, "tutorial_back_click", null)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        pausedFlag = true
    }

    override fun onResume() {
        super.onResume()
        // Counts a resume only after a real pause while the user is navigating the app, and resets
        // the flag so each pause counts once.
        if (ActivityUtils.isUserNavigatingApp(this) && pausedFlag == true) {
            pausedFlag = false
            numberOfOnResume++
            Log.d(TAG, "numberOfOnResume=$numberOfOnResume")
        }
    }

    override fun onDestroy() {
        // Drops the pending timeout so enableNavigation cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
