package analytics2

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsLogger
import kotlin.random.Random

/**
 * GpsEventLogger
 *
 * Logs only GPS-related analytics events, and only in a small random sample of processes.
 */
class GpsEventLogger(context: Context) {

    companion object {
        // Decided once per process: roughly one in ten thousand processes logs.
        private val enabled: Boolean =
            Random.nextDouble() <= 0.0001
    }

    private val logger = AnalyticsLogger(context)

    /**
     * Checks whether this event belongs to GPS domain.
     *
     * Validation rules:
     * - Event name must not be null
     * - Event name must contain "gps"
     */
    private fun isGpsEvent(name: String?): Boolean =
        name?.contains("gps") == true

    /**
     * Logs GPS events only.
     *
     * Rules:
     * - This process must have been picked by the random sample
     * - Only GPS-tagged events are forwarded
     */
    fun logEvent(name: String?, bundle: Bundle?) {
        if (!enabled) return
        if (!isGpsEvent(name)) return

        logger.logEvent(name, bundle)
    }
}
