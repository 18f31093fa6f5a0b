package util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs named analytics events (tracked clicks, back presses, consent steps). */
object LogTracker {
    @JvmStatic
    fun logEvent(context: Context, eventName: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logTrack(context: Context, eventName: String) = logEvent(context, eventName, null)

    @JvmStatic
    fun track(context: Context, eventName: String, bundle: Bundle?) = logEvent(context, eventName, bundle)
}
