/*
 * When the alarm fires, checks the notification permission, reads the activity name stored by
 * PeriodicNotificationConfig, and posts one notification whose tap opens that activity.
 */
package com.renviren.android.satellitetracker.app.periodicnotification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.renviren.android.satellitetracker.app.R

/** Posts the daily reminder; a tap opens the stored screen with the notification extras. */
class PeriodicNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // On Android 13 and later a missing POST_NOTIFICATIONS grant skips only this run; the
        // repeating alarm stays set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val prefs = context.getSharedPreferences(PeriodicNotificationConfig.PREFS, Context.MODE_PRIVATE)
        // No stored name means build never ran with an activity, so nothing is posted.
        val activityName = prefs.getString(PeriodicNotificationConfig.KEY_ACTIVITY, null) ?: return
        // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP brings back
        // a running instance of it instead of stacking another.
        val open = Intent().setClassName(context, activityName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("notification_clicked", true)
            .putExtra("notification_type", TYPE)
        val content = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists changes only its name, so this can run on every
        // alarm.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.periodic_notification_channel), NotificationManager.IMPORTANCE_DEFAULT),
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(prefs.getInt(PeriodicNotificationConfig.KEY_ICON, R.drawable.ic_notification))
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.periodic_notification_text))
            .setContentIntent(content)
            .setAutoCancel(true)
            .build()
        // A fixed id replaces an unread earlier reminder instead of stacking a new one each day.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL = "periodic"
        private const val TYPE = "periodic"
        private const val NOTIFICATION_ID = 4101
    }
}
