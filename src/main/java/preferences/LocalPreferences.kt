package preferences

import android.content.Context

/** The app's stored counters and flags (launches, time in app, ad revenue, subscription). */
class LocalPreferences(context: Context?) {
    private val prefs = context?.applicationContext?.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Counts one more app launch. */
    fun onNewLaunch() {
        prefs?.edit()?.putInt(KEY_SESSIONS, sessionCount() + 1)?.apply()
    }

    fun sessionCount(): Int = prefs?.getInt(KEY_SESSIONS, 0) ?: 0

    fun addTimeInApp(millis: Long) {
        prefs?.edit()?.putLong(KEY_TIME_IN_APP, getTotalTimeInApp() + millis)?.apply()
    }

    fun getTotalTimeInApp(): Long = prefs?.getLong(KEY_TIME_IN_APP, 0L) ?: 0L

    fun addRevenue(value: Double) {
        val total = (getCumulativeRevenue() ?: 0.0) + value
        prefs?.edit()?.putString(KEY_REVENUE, total.toString())?.apply()
    }

    /** Ad revenue so far (USD), or null when none was earned. */
    fun getCumulativeRevenue(): Double? = prefs?.getString(KEY_REVENUE, null)?.toDoubleOrNull()

    /** Once the average-time report is sent, the lifecycle tracking is no longer registered. */
    fun setAverageSent(sent: Boolean) {
        prefs?.edit()?.putBoolean(KEY_AVERAGE_SENT, sent)?.apply()
    }

    fun isLifecycleRegistered(): Boolean = prefs?.getBoolean(KEY_AVERAGE_SENT, false) ?: false

    fun setSubscriptionActive(active: Boolean) {
        prefs?.edit()?.putBoolean(KEY_SUBSCRIBED, active)?.apply()
    }

    fun isSubscribed(): Boolean = prefs?.getBoolean(KEY_SUBSCRIBED, false) ?: false

    fun setFeatureEnabled(enabled: Boolean) {
        prefs?.edit()?.putBoolean(KEY_FEATURE, enabled)?.apply()
    }

    fun isFeatureEnabled(): Boolean = prefs?.getBoolean(KEY_FEATURE, true) ?: true

    private companion object {
        const val NAME = "local_preferences"
        const val KEY_SESSIONS = "session_count"
        const val KEY_TIME_IN_APP = "total_time_in_app"
        const val KEY_REVENUE = "cumulative_revenue"
        const val KEY_AVERAGE_SENT = "average_time_sent"
        const val KEY_SUBSCRIBED = "subscription_active"
        const val KEY_FEATURE = "feature_enabled"
    }
}
