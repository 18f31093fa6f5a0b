package offers

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Each special-offer placement runs one countdown; its deadline is kept across launches. */
object SpecialOfferCountdown {
    private const val PREFS = "special_offer_countdown"
    const val DURATION_MS = 15 * 60 * 1000L

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun deadline(context: Context, placement: String): Long = prefs(context).getLong("deadline_$placement", 0L)

    /** True while the placement's offer has not run out (never started counts as available). */
    fun hasPlacement(context: Context, placement: String): Boolean {
        val deadline = deadline(context, placement)
        return deadline == 0L || deadline > System.currentTimeMillis()
    }

    /** Starts the placement's countdown unless it is already running or over. */
    fun startCountdown(context: Context, placement: String) {
        if (deadline(context, placement) == 0L) {
            prefs(context).edit().putLong("deadline_$placement", System.currentTimeMillis() + DURATION_MS).apply()
        }
    }

    /** Remaining milliseconds, once a second, down to 0. */
    fun countdownFlow(context: Context, placement: String): Flow<Long> = flow {
        while (true) {
            val remaining = (deadline(context, placement) - System.currentTimeMillis()).coerceAtLeast(0L)
            emit(remaining)
            if (remaining == 0L) break
            delay(1000L)
        }
    }
}
