/*
 * Splash-screen helpers. They pick the next screen from feature flags, onboarding preferences,
 * remote config and trial eligibility, make the status bar transparent with a fullscreen layout,
 * bundle elapsed time, and launch a destination activity while finishing the current one.
 */
package app.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import app.selnodex.SelnodexManager
import app.selnodex.PaywallEntryPoint
import app.remoteconfig.RemoteConfigHelper
import features.FeatureFlags
import navigation.ScreenDestination
import onboarding.OnboardingPrefs
import util.StatusBarHelper
import java.util.Calendar

// Helper function to resolve destination based on app logic
fun Activity.resolveDestination(
    current: ScreenDestination,
    isSpecialOffer: Boolean,
    placement: String
): ScreenDestination {
    val prefs = OnboardingPrefs(this)
    val isPaywallShown = prefs.isPaywallShown()
    // On the first open (current is Onboarding), the remote key "pre_paywall_enabled_first" is
    // read; otherwise "pre_paywall_enabled_after_first" is read.
    val firstOpen = current == ScreenDestination.Onboarding
    val key =
        if (firstOpen) "pre_paywall_enabled_first" else "pre_paywall_enabled_after_first"

    val eligibleForTrial = SelnodexManager.instance.hasTrialForPlacement(placement)
    Log.d(
        "getDestination",
        "current: $current, placement: $placement, eligibleForTrial: $eligibleForTrial"
    )

    // The first matching branch wins. With the flag on, Main is chosen even for a special offer.
    // Onboarding is chosen only if it is not completed and no paywall was shown. PrePaywall needs
    // both the remote flag and trial eligibility; otherwise the result is Paywall.
    val destination = when {
        FeatureFlags.isEnabled() -> ScreenDestination.Main
        isSpecialOffer -> ScreenDestination.SpecialOfferPaywall
        !prefs.isOnboardingCompleted() && !isPaywallShown -> ScreenDestination.Onboarding
        RemoteConfigHelper.getInstance().getBoolean(key) && eligibleForTrial -> ScreenDestination.PrePaywall
        else -> ScreenDestination.Paywall
    }
    return destination
}

fun buildTimeBundle(startTime: Long): Bundle {
    // Wall-clock milliseconds since startTime. For example, startTime 1000 read at 1750 gives 750.
    val elapsed = Calendar.getInstance().timeInMillis - startTime

    val bundle = Bundle().apply {
        putLong("time2", elapsed)
    }
    return bundle
}

/**
 * Makes the status bar transparent and lays the content out fullscreen with a hidden navigation bar.
 */
fun Activity.makeStatusBarTransparent() {
    // If there is no window, nothing is changed.
    window?.let { window ->
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        StatusBarHelper.setWindowFlags(
            this,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false
        )
        window.statusBarColor = Color.TRANSPARENT
    }
}

fun Activity.navigateTo(
    destination: Class<*>,
    paywallEntryPoint: PaywallEntryPoint,
    fromSpecialOffer: Boolean = false
) {
    Log.d("navigateTo", "destination: $destination")

    val intent = Intent(this, destination).apply {
        // NEW_TASK together with CLEAR_TASK makes the destination the root of a fresh task, so
        // Back cannot return to this activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra(
            "started_from_onboarding_or_splash", true
        )
        putExtra("paywall_entry_point", paywallEntryPoint.value)
        if (fromSpecialOffer) {
            // The special-offer extra is only added when true; otherwise it is absent rather than
            // false.
            putExtra("extra_from_special_offer_notif", true)
        }
    }
    startActivity(intent)
    // Finishes the current activity right after starting the destination.
    finish()
}
