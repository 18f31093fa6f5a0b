/*
 * Starts a consent request: it logs, tracks a "google_consent_started" event and records a start
 * time. If the user is subscribed or the feature flag is enabled, it runs the given runnable at
 * once on the caller's thread and returns. Otherwise it logs elapsed times measured from that
 * start time.
 */
package ads

import android.app.Activity
import android.util.Log
import features.FeatureFlags
import subscription.ConsentStatus
import util.LogTracker
import java.util.Calendar

class GoogleConsent {
    companion object ConsentRequester {
        fun requestConsent(
            runnable: Runnable,
            activity: Activity,
            isInternetOn: Boolean,
            successListener: ConsentRequester.SuccessListener,
            failureListener: ConsentRequester.FailureListener
        ) {
            Log.d("MYM_Splash_Async", "google consent: started")
            LogTracker.logTrack(activity, "google_consent_started")
            val beforeTime = Calendar.getInstance().timeInMillis
            // The runnable is run synchronously before returning.
            if (ConsentStatus.isSubscribed() || FeatureFlags.isEnabled()) {
                Log.d("MYM_GoogleConsent", "google consent: not required(subscribed or ads disabled)")
                runnable.run()
                return
            }
            Log.d("MYM_GoogleConsent", "google consent: before info: " + (Calendar.getInstance().timeInMillis - beforeTime))
            Log.d("MYM_GoogleConsent", "google consent: after info: " + (Calendar.getInstance().timeInMillis - beforeTime))
        }

        /**
         * Both listener types declare no members.
         */
        interface SuccessListener
        interface FailureListener
    }
}
