/*
 * Launches the satellite tracker screen as soon as this activity is created, and finishes its own
 * task when that screen returns unless the activity is still attached. onCreate builds the ad
 * manager and interstitial first, then hands the manager to the launched screen as an intent
 * extra, and later showInterstitial calls reuse that same interstitial.
 */
package com.renviren.android.satellitetracker.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import admanager.AdManagerImpl
import com.renviren.android.satellitetracker.app.prinerel.PrineRelRequest
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import ads.AdBuilder
import ads.AdManager
import ads.FragmentChecks
import ads.InterstitialAd
import revenue.AdRevenueTracker

class MainActivity : AppCompatActivity(), AdManager.Listener {
    /** Activity result handler. */
    private var satelliteLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { finishTaskIfNeeded(this, it) }

    /**
     * Stays null until loadInterstitial runs in onCreate, and showInterstitial does nothing while
     * it is null.
     */
    private var interstitialAd: InterstitialAd? = null
    private var adManager: AdManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the intent is built, because the extra below reads adManager, which
        // would otherwise still be null.
        initAds()

        val intentSatellite = Intent(this, SatelliteTrackerActivity::class.java).also {
            it.putExtra("ads", adManager)
        }
        // The launcher was registered when the activity was constructed, as AndroidX requires
        // before the activity starts, so launching here in onCreate is allowed.
        satelliteLauncher.launch(intentSatellite)
    }

    /** Initialize interstitial ad manager. */
    private fun initAds() {
        adManager = AdManagerImpl(this)
        loadInterstitial()
    }

    /** Load interstitial ad; its revenue is forwarded to the revenue tracker. */
    private fun loadInterstitial() {
        // The revenue callback ignores its first three arguments and passes only the revenue value
        // on, with this activity as context.
        interstitialAd = AdBuilder(this)
            .config(PrineRelRequest("main_inters_enable")
                .withIds("prinerel_app_id", "inters_zone_id"))
            .onRevenue { _, _, _, revenue -> AdRevenueTracker.track(this, revenue) }
            .build()
            .withTag("inters_main")
    }

    /**
     * Finishes and removes the activity's task when the launched activity returns, unless the
     * activity is still attached.
     *
     * @param activity activity
     * @param activityResult result
     */
    private fun finishTaskIfNeeded(
        activity: MainActivity,
        activityResult: ActivityResult
    ) {
        if (FragmentChecks.isAttached(activity)) {
            return
        }
        activity.finishAndRemoveTask()
    }

    override fun onBannerLoaded(activity: Activity?, view: LinearLayout?) {
    }

    override fun onBannerHidden(activity: Activity?, view: LinearLayout?) {
    }

    override fun showInterstitial(
        activity: Activity?, useCase: String?,
        runnable: Runnable?, interstitialKey: String?,
        showFirst: Boolean
    ) {
        // Each call points the shared interstitial at the given activity and key, then shows it
        // under the frequency rule keyed by "inters_frequency_key". If no ad was built, the safe
        // calls stop and the runnable is not passed on.
        interstitialAd?.withActivity(activity)
            ?.withTag(interstitialKey)
            ?.showWithFrequency("inters_frequency_key", runnable, showFirst)
    }
}
