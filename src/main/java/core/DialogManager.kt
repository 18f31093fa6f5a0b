package core

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.selnodex.PaywallEntryPoint
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import consent.AdConsentListener

/**
 * Opens the paywall for a gated place of the satellite screens ("start_main", "toolbar",
 * "ar_view", "menu_map_view", ...); the key is the paywall's entry point.
 */
class DialogManager {
    fun show(
        activity: Activity,
        key: String,
        adConsentListener: AdConsentListener?,
        onCancel: (DialogInterface?) -> Unit
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        val intent = Intent(activity, PaywallActivity::class.java)
        intent.putExtra("paywall_entry_point", PaywallEntryPoint.custom(key).key)
        activity.startActivity(intent)
    }
}
