/*
 * Posts the special-offer notification from a background job. The job ends with success and no
 * notification if the user is subscribed or notification permission is missing. On Android O and
 * later it creates the channel if it does not exist yet. It then builds a launch intent flagged
 * with the special-offer extra, wires that intent to the collapsed and expanded custom layouts,
 * and posts with a fixed ID, so each post replaces the previous one.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import caltarix.Drawables
import caltarix.FlightViewIds
import caltarix.Ids
import offers.SpecialOfferNotifications
import channels.ChannelFactory
import utils.ActivityUtils
import features.FeatureFlags
import app.ui3.PermissionUtils

class SpecialOfferNotificationWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext
        Log.d(TAG, "doWork: started. workerId=$id")

        // Returning success rather than failure marks the work as done, so WorkManager does not
        // retry it.
        if (FeatureFlags.isSubscribed()) {
            Log.d(TAG, "doWork: user already subscribed. Skipping notification.")
            return Result.success()
        }

        if (!PermissionUtils.hasNotificationPermission()) {
            Log.w(TAG, "doWork: POST_NOTIFICATIONS permission is missing. Skipping notification.")
            return Result.success()
        }

        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. The channel is created once, and later
        // runs reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = manager.getNotificationChannel(CHANNEL_ID)
            if (channel == null) {
                Log.d(
                    TAG,
                    "doWork: creating notification channel id=$CHANNEL_ID name=$CHANNEL_NAME"
                )
                SpecialOfferNotifications.logChannelSetup()
                manager.createNotificationChannel(
                    ChannelFactory.create(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }

        // Opens the app's start activity, flagged as coming from the special offer notification
        val launchIntent = Intent(Intent.ACTION_MAIN).apply {
            // The target activity is named by a string, so renaming that class breaks this without
            // a compile error.
            setClassName(ctx.packageName, "com.renviren.android.satellitetracker.app.StartActivity")
            putExtra("extra_from_special_offer_notif", true)
            // NEW_TASK is needed because the activity is started from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val pendingIntent = PendingIntent.getActivity(
            ctx,
            PENDING_REQUEST_CODE,
            launchIntent,
            ActivityUtils.immutableFlags()
        )
        Log.d(TAG, "doWork: pendingIntent prepared requestCode=$PENDING_REQUEST_CODE")

        // RemoteViews for custom notification layouts
        val collapsed = RemoteViews(ctx.packageName, FlightViewIds.notificationCollapsed)
        // The collapsed and expanded layouts share the same button ID, and both point to the same
        // intent.
        collapsed.setOnClickPendingIntent(Ids.openButton, pendingIntent)

        val expanded = RemoteViews(ctx.packageName, FlightViewIds.notificationExpanded)
        expanded.setOnClickPendingIntent(Ids.openButton, pendingIntent)

        // The heads-up view reuses the collapsed layout, and DecoratedCustomViewStyle wraps the
        // custom views in the system header.
        val builder = NotificationCompat.Builder(ctx, CHANNEL_ID)
            .setSmallIcon(Drawables.notificationIcon)
            .setCustomContentView(collapsed)
            .setCustomBigContentView(expanded)
            .setCustomHeadsUpContentView(collapsed)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(pendingIntent)

        // Any exception from posting is logged and turned into a final failure, with no retry.
        return try {
            manager.notify(NOTIFICATION_ID, builder.build())
            Log.i(TAG, "doWork: notification shown notifId=$NOTIFICATION_ID")
            Result.success()
        } catch (t: Throwable) {
            Log.e(TAG, "doWork: notify failed", t)
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "SpecialOfferNotif"
        private const val CHANNEL_ID = "special_offer_channel"
        private const val CHANNEL_NAME = "Special Offer"
        private const val PENDING_REQUEST_CODE = 9351
        /**
         * This value is internal, so it is visible elsewhere in the module, and the fixed number
         * makes each post replace the last.
         */
        internal const val NOTIFICATION_ID = 9352
    }
}
