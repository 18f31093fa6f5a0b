package tracking

import android.content.Context
import util.LogTracker

/** Logs flow milestones (tutorial started/finished, home started, notification opened). */
object Analytics {
    @JvmStatic
    fun logEvent(context: Context, name: String) = LogTracker.logEvent(context, name, null)

    @JvmStatic
    fun log(context: Context, name: String) = logEvent(context, name)
}
