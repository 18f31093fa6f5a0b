/*
 * Sends events to Firebase Analytics, with Java-friendly entry points that differ only in whether
 * a parameter bundle is passed.
 */
package util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs named analytics events (tracked clicks, back presses, consent steps). */
object LogTracker {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, eventString: String, param: Bundle? = null) {
        // The analytics instance is fetched again for each event.
        FirebaseAnalytics.getInstance(context).logEvent(eventString, param)
    }

    @JvmStatic
    fun logTrack(context: Context, eventName: String) = logEvent(context, eventName, null)

    @JvmStatic
    fun track(context: Context, eventName: String, bundle: Bundle?) = logEvent(context, eventName, bundle)
}
