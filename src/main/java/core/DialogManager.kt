package core

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.selnodex.PaywallEntryPoint
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import consent.AdConsentChecker
import consent.AdConsentListener

/**
 * Opens the paywall for a gated place of the satellite screens ("start_main", "toolbar",
 * "ar_view", "menu_map_view", ...); the key is the paywall's entry point. When the paywall closes,
 * [AdConsentListener] hears the new answer, and [show]'s onCancel runs if the user did not buy.
 */
class DialogManager {
    fun show(
        activity: Activity,
        key: String,
        adConsentListener: AdConsentListener?,
        onCancel: (DialogInterface?) -> Unit
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        val application = activity.application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(closed: Activity) {
                if (closed !is PaywallActivity || !closed.isFinishing) return
                application.unregisterActivityLifecycleCallbacks(this)
                val allowed = AdConsentChecker.isAllowed()
                adConsentListener?.onAdConsentChanged(allowed)
                if (!allowed) onCancel(null)
            }

            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityResumed(resumed: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
        })
        val intent = Intent(activity, PaywallActivity::class.java)
        intent.putExtra("paywall_entry_point", PaywallEntryPoint.custom(key).key)
        activity.startActivity(intent)
    }
}
