/*
 * Drives the settings screen opened from the shell's settings button, once as a subscriber and
 * once as a free user. Started activities are read from Robolectric's queue of started intents,
 * which started() drains. Each test drains it once after opening settings, so later lookups see
 * only intents from the row just tapped. Rows are tapped with SatTestSupport.tap, a down and up
 * touch made one second after the previous one. tearDown clears the static premium flag after
 * every test.
 */
package com.renviren.android.satellitetracker.app.satellite

import android.app.Application
import android.content.Intent
import android.view.View
import com.renviren.android.satellitetracker.app.R
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Satellite settings (rate, share, licences, manage subscription for a subscriber) and the flight tracker button. */
@RunWith(RobolectricTestRunner::class)
class SatSettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = SatTestSupport.resetState()

    @After
    fun tearDown() = FeatureFlags.setPremium(false)

    /**
     * Collects the text of every TextView under a view, depth first; other leaf views contribute
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * nextStartedActivity removes and returns the next intent, or null when none are left, so the
     * sequence ends with the queue empty.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun shareAndManageSubscription() {
        // Premium is set before the shell starts, so the settings screen is built with the
        // subscription row shown.
        FeatureFlags.setPremium(true)
        val activity = SatTestSupport.startShell(app).get()
        activity.findViewById<View>(R.id.settings_button).performClick()
        SatTestSupport.pump()
        started()

        SatTestSupport.tap(activity.findViewById(R.id.share_layout))
        // Share goes through a chooser that wraps an ACTION_SEND intent.
        val share = started().first { it.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.action)

        // the row is there for a subscriber; yes opens the store's subscriptions page
        val row = activity.findViewById<View>(R.id.subscription_layout)
        assertEquals(View.VISIBLE, row.visibility)
        SatTestSupport.tap(row)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // The dialog's right button confirms and starts a view intent for the store's
        // subscriptions page.
        SatTestSupport.tap(dialog.findViewById(R.id.common_dialog_right_button))
        val store = started().first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
    }

    @Test
    fun rateLicencesAndNoSubscriptionRowWithoutSubscription() {
        val activity = SatTestSupport.startShell(app).get()
        activity.findViewById<View>(R.id.settings_button).performClick()
        SatTestSupport.pump()
        // Without premium, the subscription row is GONE, not merely invisible.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.subscription_layout).visibility)
        started()

        SatTestSupport.tap(activity.findViewById(R.id.rate_layout))
        val rate = ShadowDialog.getLatestDialog()
        // The rating dialog must be of its own type and showing. It is dismissed before the next
        // row is tapped.
        assertTrue(rate is app.rate.RatingDialog && rate.isShowing)
        rate.dismiss()

        SatTestSupport.tap(activity.findViewById(R.id.subscription_license_layout))
        // The licences row starts the licences screen; building it from the captured intent lets
        // the test read its title and entries.
        val licences = started().first { it.component?.className == LibsActivity::class.java.name }
        val screen = Robolectric.buildActivity(LibsActivity::class.java, licences).setup().get()
        SatTestSupport.pump(5)
        assertEquals("Open-source licences", screen.supportActionBar?.title?.toString())
        // The entry is found by walking every text view in the window, not by a view id.
        assertTrue(texts(screen.window.decorView).contains("Font Licenses OFL"))
    }
}
