/*
 * Stores rating-prompt switches and per-tag show counters in a private SharedPreferences file,
 * reached through a lazily created single instance. Two boolean flags, one for remotely requested
 * prompts and one for locally decided ones, default to true and are turned off by recording a
 * dismissal. resetTagShowCounters zeros the tag counters in bulk.
 */
package ratestorage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class RatePrefs private constructor(context: Context) {

    companion object {
        private var INSTANCE: RatePrefs? = null
        /**
         * Built on the first call and reused afterwards, so contexts passed on later calls are
         * ignored.
         */
        fun getInstance(context: Context): RatePrefs? {
            if (INSTANCE == null) {
                INSTANCE = RatePrefs(context)
            }
            return INSTANCE
        }

        fun from(context: Context): RatePrefs = getInstance(context)!!
    }

    /** Prompts the remote setting asks for stay allowed until the user is done with them. */
    fun isRemoteRatingAllowed(): Boolean = rateStatus
    /**
     * Stores the inverse: dismissing writes false, so isRemoteRatingAllowed then returns false
     * until a call with false.
     */
    fun setRemoteDismissed(dismissed: Boolean) { rateStatus = !dismissed }

    /** The same for the prompts the app decides on itself. */
    fun isLocalRatingAllowed(): Boolean = rateStatusLogic
    fun setLocalDismissed(dismissed: Boolean) { rateStatusLogic = !dismissed }

    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("rate_pref_name", Context.MODE_PRIVATE)

    var rateStatusLogic: Boolean
        get() = prefs.getBoolean("rate_status_logic", true)
        set(value) {
            prefs.edit().putBoolean("rate_status_logic", value).apply()
        }

    var rateStatus: Boolean
        get() = prefs.getBoolean("rate_status", true)
        set(value) {
            prefs.edit().putBoolean("rate_status", value).apply()
        }

    private fun resetCounter(key: String) {
        prefs.edit().putInt(key, 0).apply()
    }

    /**
     * Matches by substring, so any key containing either tag prefix is set to 0; every entry is
     * logged, matched or not.
     */
    fun resetTagShowCounters() {
        val allEntries = prefs.all
        for (entry in allEntries) {
            if (entry.key.contains("rate_show_by_tag_")) {
                resetCounter(entry.key)
            } else if (entry.key.contains("rate_initial_show_by_tag_")) {
                resetCounter(entry.key)
            }

            Log.d("ratetag", "key = " + entry.key + ", value = " + entry.value)
        }
    }
}
