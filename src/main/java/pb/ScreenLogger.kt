package pb

import android.content.Context
import analytics.AnalyticsEvent
import analytics.logEvent

/** Logs that a screen was opened. */
class ScreenLogger(private val context: Context) {
    fun log(screenName: String) {
        context.logEvent(AnalyticsEvent.CustomEvent("screen_view_$screenName"))
    }
}
