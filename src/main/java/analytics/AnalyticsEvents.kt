/*
 * Sends an event's name and params to Firebase Analytics, callable from Kotlin or Java.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.logEvent(event: AnalyticsEvent) {
    FirebaseAnalytics.getInstance(this).logEvent(event.name, event.params)
}

@JvmName("logEventFor")
fun logEvent(context: Context, event: AnalyticsEvent) = context.logEvent(event)
