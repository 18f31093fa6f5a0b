/*
 * Logs named events to Firebase Analytics. Null or empty names are dropped silently, and the
 * bundle may be null.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends named events for one context. */
class AnalyticsLogger(private val context: Context) {
    fun logEvent(name: String?, bundle: Bundle?) {
        if (name.isNullOrEmpty()) return
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }
}
