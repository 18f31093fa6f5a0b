/*
 * Counts each launch in stored preferences, then logs first_launch when the count is now 1 and
 * app_launch otherwise.
 */
package tracking

import android.app.Activity
import preferences.LocalPreferences

/** Counts app launches and logs each one. */
object AppTracker {
    @JvmStatic
    fun trackLaunch(activity: Activity) {
        val prefs = LocalPreferences(activity)
        prefs.onNewLaunch()
        EventLogger.logEvent(activity, if (prefs.sessionCount() == 1) "first_launch" else "app_launch")
    }
}
