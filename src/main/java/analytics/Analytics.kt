package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Timed analytics events. */
object Analytics {
    enum class AnalyticsEvent(val eventName: String) {
        REMOTE_CONFIG_LOADED("remote_config_loaded"),
    }

    /** Logs [event] with the elapsed time in milliseconds as the "duration" parameter. */
    @JvmStatic
    fun logEvent(context: Context, event: AnalyticsEvent, durationMillis: Long) {
        val params = Bundle().apply { putLong("duration", durationMillis) }
        FirebaseAnalytics.getInstance(context).logEvent(event.eventName, params)
    }
}
