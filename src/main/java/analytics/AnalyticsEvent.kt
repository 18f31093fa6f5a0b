/*
 * Defines the closed set of analytics events, each holding a final event name and an optional
 * Bundle of parameters. Each nested sealed group prepends its own prefix ("onboarding_", "pw_",
 * "splash_", "remote_config_init_") to a suffix built from constructor values, so the full name is
 * fixed when the event is created. Most events put their details into the name itself rather than
 * into params.
 */
package analytics

import android.os.Bundle

sealed class AnalyticsEvent(val name: String, val params: Bundle?) {

    /**
     * The caller's name and bundle pass through unchanged, with no prefix added.
     */
    data class CustomEvent(val event: String, val bundle: Bundle? = null) : AnalyticsEvent(event, bundle)

    sealed class OnboardingEvent(suffix: String, bundle: Bundle? = null) :
        AnalyticsEvent("onboarding_$suffix", bundle) {
        /**
         * The index is zero-based, so PageSeen(0) is named "onboarding_page_seen_1".
         */
        data class PageSeen(val index: Int) :
            OnboardingEvent("page_seen_${index + 1}")

        data object Started : OnboardingEvent("started")

        /**
         * When isLast is true the index is ignored: NextClicked(2, true) gives
         * "onboarding_next_clicked_at_last_page", while NextClicked(0, false) gives
         * "onboarding_next_clicked_at_1_page".
         */
        data class NextClicked(private val index: Int, private val isLast: Boolean) :
            OnboardingEvent("next_clicked_at_${if (isLast) "last" else "${index + 1}"}_page")

        /**
         * Same naming as NextClicked, with "first" replacing the page number when isFirst is true.
         */
        data class BackClicked(private val index: Int, private val isFirst: Boolean) :
            OnboardingEvent("back_clicked_at_${if (isFirst) "first" else "${index + 1}"}_page")

        data object Finished : OnboardingEvent("finished")
    }

    sealed class PaywallEvent(suffix: String, bundle: Bundle? = null) : AnalyticsEvent("pw_$suffix", bundle) {
        data class PaywallViewed(val entryPointPrefix: String) :
            PaywallEvent("seen_$entryPointPrefix")

        data object ProductsFetchStarted : PaywallEvent("products_fetch_started")
        data object ProductsFetchFailed : PaywallEvent("products_fetch_failed")
        data object ProductsFetchSucceeded : PaywallEvent("products_fetch_succeed")
        data class ProductSelected(val productIdentifier: String) :
            PaywallEvent("product_${productIdentifier}_selected")

        /**
         * Entry point and session count become part of the name, so CloseButtonClicked("home", 3)
         * is logged as "pw_home_close_button_clicked_3".
         */
        data class CloseButtonClicked(
            val entryPointPrefix: String,
            val sessionCount: Int,
        ) : PaywallEvent("${entryPointPrefix}_close_button_clicked_$sessionCount")

        data class PurchaseStarted(
            val entryPointPrefix: String,
            val sessionCount: Int,
        ) : PaywallEvent("${entryPointPrefix}_purchase_started_$sessionCount")

        data class PurchaseSucceeded(
            val entryPointPrefix: String,
            val sessionCount: Int,
        ) : PaywallEvent("${entryPointPrefix}_purchase_succeeded_$sessionCount")

        /**
         * This is the only paywall event with params: the name stays "pw_error_occurred" and the
         * code goes under the "code" key.
         */
        data class PaywallErrorOccurred(val selnodexErrorCode: String) :
            PaywallEvent("error_occurred", Bundle().apply { putString("code", selnodexErrorCode) })

        data class RestoreStarted(
            val entryPointPrefix: String,
            val sessionCount: Int,
        ) : PaywallEvent("${entryPointPrefix}_restore_started_$sessionCount")

        data class RestoreSucceeded(
            val entryPointPrefix: String,
            val sessionCount: Int,
        ) : PaywallEvent("${entryPointPrefix}_restore_succeeded_$sessionCount")
    }

    sealed class SplashEvent(suffix: String, bundle: Bundle? = null) : AnalyticsEvent("splash_$suffix", bundle) {
        data object PageSeen : SplashEvent("page_seen")
        data object BackClicked : SplashEvent("back_clicked")
        data class ByNotification(val type: String) : SplashEvent("by_notification_$type")
    }

    sealed class RemoteConfigInitEvent(suffix: String, bundle: Bundle? = null) :
        AnalyticsEvent("remote_config_init_$suffix", bundle) {
        data object InitStarted : RemoteConfigInitEvent("started")
        /**
         * The caller's bundle becomes the event params.
         */
        data class InitCompleted(val bundle: Bundle) : RemoteConfigInitEvent("completed", bundle)
        data class InitFailed(val bundle: Bundle) : RemoteConfigInitEvent("failed", bundle)
    }
}
