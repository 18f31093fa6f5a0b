package app.selnodex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsEvent
import analytics.logEvent
import androidx.appcompat.app.AppCompatActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity

/**
 * Base Activity for paywall flows.
 * Reads onboarding flag, navigates to destination, and finishes.
 */
open class PaywallSdk : AppCompatActivity() {
    /** True if the paywall was opened from Splash or Onboarding. */
    var startedFromOnboarding = false
        private set

    /** Entry point resolved from the launching Intent. */
    var entryPoint: PaywallEntryPoint = PaywallEntryPoint.UnknownEntryPoint
        private set

    /**
     * Starts [destination] when the paywall was opened from Splash or Onboarding,
     * then finishes this screen.
     */
    fun openActivity(destination: Class<*>) {
        // finish() runs on both paths; only Splash or Onboarding launches also open the next
        // screen.
        if (startedFromOnboarding) {
            val intent = Intent(this, destination).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
        finish()
    }

    /**
     * Reports the given [placementId] to [SelnodexManager].
     */
    protected fun logPlacementShown(placementId: String) {
        SelnodexManager.logShowPaywall(placementId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both properties keep their defaults (false, Unknown) until this runs, and only this
        // method assigns them.
        super.onCreate(savedInstanceState)

        // A missing extra reads as false, so the screen then only finishes without starting a
        // destination.
        startedFromOnboarding = intent
            .getBooleanExtra("started_from_onboarding_or_splash", false)

        entryPoint = PaywallEntryPoint.fromIntent(intent)

        // This logs the lowercase name (for example "splash"), not toAnalyticsName(), so it
        // differs from the identifiers that fromIdentifier parses.
        logEvent(AnalyticsEvent.PaywallEvent.PaywallViewed(entryPoint.name))

        SelnodexManager.updateProfileTag(entryPoint)
    }

    companion object {
        /** Opens the paywall, telling it where it was opened from. */
        fun startPaywallActivity(context: Context, entryPoint: PaywallEntryPoint) {
            val intent = Intent(context, PaywallActivity::class.java)
            intent.putExtra("paywall_entry_point", entryPoint.key)
            context.startActivity(intent)
        }
    }
}
