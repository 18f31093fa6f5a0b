/*
 * Hosts the flight-tracker screens: a data-bound layout with a bottom navigation bar wired to a
 * NavController, plus ad keys supplied to BaseActivity. On every destination change, the bar is
 * shown only for four top-level destinations, and the matching analytics event is logged. Child
 * screens can chain a Runnable behind an interstitial, behind a rate prompt that appears only on
 * certain call counts, or behind an activity result from an IntentSenderRequest. Back presses pop
 * the nav stack first, then fall to BaseActivity, and only then need a second press to finish.
 * navController is lazy and must not be touched before setContentView in onCreate.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import ads.AdManager
import ads.BannerLoader
import analytics.AnalyticsEvent
import analytics.logEvent
import api.ServiceProvider
import app.paywall.databinding.PaywallBottomBarBinding
import app.rate.RateManager
import app.remoteconfig.RemoteConfigHelper
import caltarix.Colors
import caltarix.FlightViewIds
import caltarix.Ids
import caltarix.StringResources
import geo.MapCameraHelper
import interstitial.InterstitialHelper
import base.BaseActivity
import rating.RatingDialogListener
import pending.PendingDialogs

class CaltaRixActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding: PaywallBottomBarBinding
    /**
     * Lazy because the nav host exists only after setContentView; the first access must come after
     * that call.
     */
    private val navController by lazy { createNavController() }
    private var rateCount = 0
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onLocationSettingsResult(result)
        }
    /**
     * Holds only the latest runnable from registerResultAction; a second registration replaces the
     * first.
     */
    private var pendingAction: Runnable? = null
    /**
     * Armed by the first back press that nothing handles, and cleared again in onResume.
     */
    private var backPressedOnce = false


    private fun createNavController(): NavController =
        Navigation.findNavController(this, Ids.navHostId)


    override fun bannerEnabledKey(): String = "flight_tracker_banner_enabled"
    override fun interstitialEnabledKey(): String = "flight_tracker_inters_enabled"


    override fun adScreenName(): String = "flight_tracker"
    override fun nativeEnabledKey(): String = "flight_tracker_native_enabled"

    /**
     * The screen name and native key repeat the strings returned by adScreenName and
     * nativeEnabledKey, so change them together.
     */
    override fun showNativeBanner() {
        BannerLoader.showBanner(
            screenName = "flight_tracker",
            context = this,
            nativeEnabledKey = "flight_tracker_native_enabled",
            nativeBannerContainer = binding.rightContainer,
            bannerContainer = binding.container,
            nativeAdView = null
        )
    }


    private fun onSearchClicked(view: View) {
        logEvent(this, AnalyticsEvent.CustomEvent("bottom_flight_search"))
        PendingDialogs.setPending(true)
        val currentDestination: NavDestination? = navController.currentDestination
        // With inclusive false, popBackStack pops down to the inquiry destination and keeps it; if
        // that destination is not on the back stack, nothing changes.
        if (currentDestination == null || currentDestination.id != Ids.bottomFlightInquiryId) {
            navController.popBackStack(Ids.bottomFlightInquiryId, false)
        }
        PendingDialogs.pendingAction()?.invoke()
    }


    /**
     * The stored action runs on any result, OK or cancelled, because the result is ignored. After
     * onDestroy this returns null.
     */
    fun registerResultAction(runnable: Runnable): ActivityResultLauncher<IntentSenderRequest>? {
        this.pendingAction = runnable
        return resultLauncher
    }

    private fun onLocationSettingsResult(result: ActivityResult) {
        pendingAction?.run()
    }

    /**
     * Insertion order is kept, and the keys also serve as the set of destinations where the bottom
     * bar is visible.
     */
    private val destinationEvents: LinkedHashMap<Int, String> = linkedMapOf(
        Ids.bottomFlightInquiryId to "bottom_flight_inquiry",
        Ids.bottomNearbyAirportId to "bottom_nearby_airport",
        Ids.bottomDistancesId to "bottom_distances",
        Ids.bottomRouteTimeId to "bottom_route_time"
    )


    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Example: reaching Ids.bottomDistancesId sets visible to true and logs
        // "bottom_distances"; any other destination hides the bar and logs nothing.
        binding.visible = destinationEvents.keys.contains(destination.id)
        destinationEvents[destination.id]?.let { eventName ->
            logEvent(this, AnalyticsEvent.CustomEvent(eventName))
        }
    }


    private fun runAction(runnable: Runnable) {
        runnable.run()
    }

    fun showInterstitialThen(runnable: Runnable) {
        showInterstitial {
            runAction(runnable)
        }
    }

    fun showRateThen(runnable: Runnable) {
        // Pre-increment makes the first call check count 1. The counter is an instance field, so
        // it starts again at zero in each new activity instance.
        Log.d("MYM_Rate", "showRate() - rate number = ${++rateCount}")
        // Only when rateCount is in the collection from ratePromptSteps(1000) is the dialog shown,
        // and the runnable then waits for RateCallback. Otherwise it runs at once.
        if (MapCameraHelper.ratePromptSteps(1000)
                .contains(rateCount)
        ) {
            RateManager(this, RateCallback(runnable)).showRateDialog(false)
        } else {
            runnable.run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceProvider.init(this)
        PendingDialogs.register(this)

        window.navigationBarColor = ContextCompat.getColor(this, Colors.navBarColor)

        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }


        // Must come before any navController access, since the lazy lookup needs the nav host
        // inside this layout.
        binding = DataBindingUtil.setContentView(this, FlightViewIds.layoutId)
        binding.bottomNavigation.setOnApplyWindowInsetsListener(null)

        logEvent(this, AnalyticsEvent.CustomEvent("home_page_seen"))
        // getLong is narrowed with toInt, so a remote value above Int.MAX_VALUE keeps only its low
        // 32 bits.
        val interstitialInterval = RemoteConfigHelper.getInstance()
            .getLong(PendingDialogs.remoteKey())
        InterstitialHelper(this)
            .load(
                "main",
                interstitialInterval.toInt()
            )

        AppBarConfiguration.Builder()
            .build()

        binding.bottomNavigation.setupWithNavController(navController)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackAllowed()
            }
        })

        binding.icon.setOnClickListener { view -> onSearchClicked(view) }
        // NavController calls a newly added listener at once if a destination is already current,
        // so bar visibility is set at startup too.
        navController.addOnDestinationChangedListener(this)
    }

    /**
     * Short-circuit order: BaseActivity's handler runs only if the nav pop fails. If neither
     * handles the press, the first one shows a toast and arms backPressedOnce, and the second
     * calls finish. The method returns true only when something handled the press.
     */
    override fun onBackAllowed(): Boolean {
        var allowed = false
        if (navController.popBackStack() || super.onBackAllowed()) {
            allowed = true
        }
        if (!allowed) {
            if (backPressedOnce) {
                finish()
            } else {
                Toast.makeText(this, StringResources.exitPrompt, Toast.LENGTH_SHORT).show()
                backPressedOnce = true
            }
        }
        return allowed
    }


    override fun onDestroy() {
        super.onDestroy()
        // Nulling it makes later registerResultAction calls return null rather than a dead
        // launcher.
        resultLauncher?.unregister()
        resultLauncher = null
    }

    override fun onResume() {
        super.onResume()
        // Leaving and returning means two unhandled presses are needed again to exit.
        backPressedOnce = false
    }


    /**
     * Ignores rated, late and rating, and always continues the chained action once the dialog
     * reports done.
     */
    internal class RateCallback(private val runnable: Runnable) : RatingDialogListener {
        override fun onRatingDone(rated: Boolean, late: Boolean, rating: Int) {
            runnable.run()
        }
    }

    companion object {
        /**
         * A null ads is still put as an extra, so the reader must handle a null AdManager.
         */
        fun start(context: Context, ads: AdManager?) {
            val starter = Intent(context, CaltaRixActivity::class.java)
            // AdManager is read back in BaseActivity.onCreate with getSerializableExtra.
            starter.putExtra("ads", ads)
            context.startActivity(starter)
        }
    }
}
