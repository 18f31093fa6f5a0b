package ads

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/** Ad consent through the consent SDK. */
class ConsentManager {
    companion object {
        private const val TAG = "ConsentManager"

        /** Told when the consent form could not be loaded or shown. */
        interface ConsentErrorListener {
            fun onConsentError(errorCode: Int, errorMessage: String)
        }

        /**
         * Updates the consent state and shows the form if one is required. [onUpdated] receives
         * whether ads may be requested, then [onSuccess] runs; [onError] gets the code and message of
         * a failure (and [onSuccess] does not run).
         */
        @JvmStatic
        fun requestConsent(
            onSuccess: () -> Unit,
            activity: Activity,
            underAgeOfConsent: Boolean,
            onUpdated: (Boolean) -> Unit,
            onError: (Int, String?) -> Unit,
        ) {
            val info = UserMessagingPlatform.getConsentInformation(activity)
            val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(underAgeOfConsent).build()
            info.requestConsentInfoUpdate(activity, params, {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) {
                        Log.w(TAG, "consent form: " + formError.message)
                        onError(formError.errorCode, formError.message)
                    } else {
                        onUpdated(info.canRequestAds())
                        onSuccess()
                    }
                }
            }, { error -> onError(error.errorCode, error.message) })
        }

        /** Answers whether the privacy options entry must be offered to the user. */
        @JvmStatic
        fun checkPrivacyOptionsRequired(activity: Activity, onResult: (Boolean) -> Unit) {
            val info = UserMessagingPlatform.getConsentInformation(activity)
            val params = ConsentRequestParameters.Builder().build()
            info.requestConsentInfoUpdate(activity, params, {
                onResult(info.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            }, { onResult(false) })
        }

        /** Shows the privacy options form again (from the settings screen). */
        @JvmStatic
        fun showConsentForm(activity: Activity, fromSettings: Boolean, errorListener: ConsentErrorListener?) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                if (formError != null) errorListener?.onConsentError(formError.errorCode, formError.message ?: "")
            }
        }
    }
}
