/*
 * Covers the special offer screen and the reminder that brings the user back to it. Before each
 * test, the context holder is set and WorkManager is initialized; if it already is, its work is
 * cancelled and pruned, so reminders() sees only this test's unique work. Leaving the offer as a
 * free user enqueues one reminder. runWorker builds the notification worker by hand with direct
 * executors and calls doWork. The notification it posts opens the start activity, and through the
 * splash, the offer again. A subscriber gets neither the reminder nor the notification.
 */
package com.renviren.android.satellitetracker.app.paywall

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.runBlocking
import java.util.UUID
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.selnodex.SelnodexManager
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.StartPathTest
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.PaywallSpecialOfferActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.SpecialOfferNotificationWorker
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.idle
import com.selnodex.Selnodex
import features.FeatureFlags
import common.PaywallKeys
import core.AppContextHolder
import offers.SpecialOfferWorkScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class PaywallSpecialOfferTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Runs each task at once on the calling thread, so the worker's executors stay on the test
     * thread.
     */
    private val direct = Executor { it.run() }

    @Before
    fun workManager() {
        // the permission check reads the app context from the holder (set by the satellite screens' view model)
        AppContextHolder.init(context as Application)
        // Robolectric starts no ContentProvider, so WorkManager is set up here (once per test JVM sandbox)
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyDone: IllegalStateException) {
            // Cancelling and then pruning removes both active and finished work from earlier
            // tests. Each get() blocks until its operation is done.
            WorkManager.getInstance(context).cancelAllWork().result.get()
            WorkManager.getInstance(context).pruneWork().result.get()
        }
    }

    /** The worker as WorkManager would build it, run here on the test thread. */
    private fun runWorker(): ListenableWorker.Result {
        // A fresh id, empty input and no tags. The two lambdas at the end throw, so the test fails
        // if doWork tries to use either of them.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        // doWork is called directly, skipping any scheduling or constraints.
        return runBlocking { SpecialOfferNotificationWorker(context, params).doWork() }
    }

    @After
    fun unpaid() {
        Selnodex.activeAccessLevels.clear()
        FeatureFlags.setPremium(false)
    }

    private fun reminders() =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(SpecialOfferWorkScheduler.WORK_NAME).get()

    @Test
    fun showsCountdownAndPricesAndSchedulesTheReminderOnLeaving() {
        // the user comes from the paywall, whose products are at hand
        SelnodexManager.fetchProducts(context, PaywallKeys.defaultKey()) {}
        // The screen is built without extras, as a plain open rather than one from the
        // notification.
        val controller = Robolectric.buildActivity(PaywallSpecialOfferActivity::class.java).setup()
        idle()
        val activity = controller.get()
        val countdown = activity.findViewById<TextView>(R.id.countdown_text).text.toString()
        // The countdown must match two two-digit groups as a whole, for example 09:59.
        assertTrue(countdown, Regex("""\d\d:\d\d""").matches(countdown))
        val oldPrice = activity.findViewById<TextView>(R.id.period)
        val newPrice = activity.findViewById<TextView>(R.id.price)
        assertEquals("$4.99", oldPrice.text.toString())
        // The old price is struck through with the paint flag and must differ from the offer
        // price.
        assertTrue(oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertNotEquals(oldPrice.text.toString(), newPrice.text.toString())

        // The reminder is checked only after destroy, once the screen has been left. Exactly one
        // unique work item must be waiting, in ENQUEUED.
        controller.pause().stop().destroy()
        assertEquals(1, reminders().size)
        assertEquals(WorkInfo.State.ENQUEUED, reminders()[0].state)
    }

    @Test
    fun theReminderPostsItsNotification() {
        // The permission is granted before the worker runs. The subscriber test grants it too, so
        // an empty list there is due to the subscription, not the permission.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        val notification = notifications[0]
        // The collapsed and expanded views use separate layouts.
        assertEquals(R.layout.notification_special_offer_collapsed, notification.contentView.layoutId)
        assertEquals(R.layout.notification_special_offer_expanded, notification.bigContentView.layoutId)
        // savedIntent is the intent the pending intent will start: the start activity, carrying
        // the notification extra.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.renviren.android.satellitetracker.app.StartActivity", opened.component?.className)
        assertTrue(opened.getBooleanExtra("extra_from_special_offer_notif", false))

        // the tap, for a user without premium, leads through the splash to the offer, which sets no second reminder
        notification.contentIntent.send()
        // The result of launchSplash is the intent the splash sends on to. It must be the offer,
        // carrying both the notification extra and the splash-start flag.
        val offer = StartPathTest.launchSplash(shadowOf(context as Application).nextStartedActivity)
        assertEquals(PaywallSpecialOfferActivity::class.java.name, offer.component?.className)
        assertTrue(offer.getBooleanExtra("extra_from_special_offer_notif", false))
        assertTrue(offer.getBooleanExtra("started_from_onboarding_or_splash", false))
        Robolectric.buildActivity(PaywallSpecialOfferActivity::class.java, offer).setup().pause().stop().destroy()
        // Opened from the notification, the offer leaves no reminder after it is destroyed.
        assertTrue(reminders().isEmpty())
    }

    @Test
    fun aSubscriberPassesTheGateAndGetsNoReminder() {
        Selnodex.activeAccessLevels += "premium"
        // The access level is added and then activate runs; after that, the subscribed flag must
        // be on.
        SelnodexManager.activate(context as Application, "key", "premium")
        assertTrue(FeatureFlags.isSubscribed())

        Robolectric.buildActivity(PaywallSpecialOfferActivity::class.java).setup().pause().stop().destroy()
        // The screen is built and destroyed, yet no reminder is queued.
        assertTrue(reminders().isEmpty())

        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // With the permission granted, the worker still reports success but posts nothing for a
        // subscriber.
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
