package com.renviren.android.satellitetracker.app.prinerel

import ads.ConsentManager
import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import prinerel.sdk.base.PrineRel

/** Consent form of the settings screen; the ad SDK follows the new answer. */
object ConsentHelper {
    @JvmStatic
    fun showConsentForm(
        activity: Activity,
        fromSettings: Boolean,
        errorListener: ConsentManager.Companion.ConsentErrorListener?,
    ) {
        ConsentManager.showConsentForm(activity, fromSettings, errorListener)
        PrineRel.getInstance().setCanRequestAds(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())
    }
}
