package tracking

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Whether the user still has to answer the consent form. */
class PrivacyChecker(private val context: Context) {
    fun isRequired(): Boolean =
        UserMessagingPlatform.getConsentInformation(context).consentStatus == ConsentInformation.CONSENT_STATUS_REQUIRED
}
