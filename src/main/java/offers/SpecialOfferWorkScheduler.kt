/*
 * Enqueues a one-time SpecialOfferNotificationWorker run for an hour later, under a unique work
 * name.
 */
package offers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.SpecialOfferNotificationWorker
import java.util.concurrent.TimeUnit

/** Reminds the user of the special offer later with a notification. */
object SpecialOfferWorkScheduler {
    const val WORK_NAME = "special_offer_notification"
    private const val DELAY_MINUTES = 60L

    fun schedule(context: Context) {
        val request = OneTimeWorkRequestBuilder<SpecialOfferNotificationWorker>()
            .setInitialDelay(DELAY_MINUTES, TimeUnit.MINUTES)
            .build()
        // REPLACE cancels any earlier request with the same name, so each call restarts the
        // 60-minute wait instead of adding another run.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }
}
