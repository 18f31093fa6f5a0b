/*
 * The Builder collects the icon and the target activity; build writes them to the PREFS
 * preferences under KEY_ICON and KEY_ACTIVITY, which PeriodicNotificationReceiver reads back when
 * the alarm fires.
 */
package com.renviren.android.satellitetracker.app.periodicnotification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes

/**
 * Daily reminder notification. [Builder.build] stores the icon and the screen to open and schedules
 * [PeriodicNotificationReceiver] once a day (inexact, first run one day from now).
 */
class PeriodicNotificationConfig private constructor() {
    class Builder(private val context: Context) {
        @DrawableRes
        private var icon = 0
        private var activity: Class<*>? = null

        fun setIcon(@DrawableRes icon: Int): Builder = apply { this.icon = icon }

        fun setActivity(activity: Class<*>): Builder = apply { this.activity = activity }

        fun build() {
            // Without setActivity, build does nothing: no value is stored and no alarm is set.
            val target = activity ?: return
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_ICON, icon)
                .putString(KEY_ACTIVITY, target.name)
                .apply()
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, PeriodicNotificationReceiver::class.java)
            // The same intent, request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent
            // on each call, so AlarmManager replaces the earlier alarm instead of adding a second
            // one.
            val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // RTC does not wake the device; an alarm that falls due while it sleeps is delivered
            // when it next wakes.
            alarm.setInexactRepeating(
                AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY,
                pending,
            )
        }
    }

    companion object {
        internal const val PREFS = "periodic_notification"
        internal const val KEY_ICON = "icon"
        internal const val KEY_ACTIVITY = "activity"
    }
}
