/*
 * Tests the flight settings screen reached from the map card. It checks which rows a free user
 * sees and what the premium, share and back rows start. It also checks how the feature toggle is
 * written to FeatureFlags and LocalPreferences and read back on a later start. openSettings finds
 * the rows by climbing from settingsImage to its grandparent. The tests depend on the rows' fixed
 * child order, so the rows.getChildAt indexes break if rows are added or reordered.
 */
package com.renviren.android.satellitetracker.app.flight

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import caltarix.Ids
import com.kyleduo.switchbutton.SwitchButton
import com.renviren.android.satellitetracker.app.StartPathTest
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LocalPreferences

/** The flight settings: back, premium, share, and the toggle that is kept. */
@RunWith(RobolectricTestRunner::class)
class FlightSettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightTestSupport.reset()
        FlightTestSupport.startServer()
        FlightTestSupport.grantLocation(app)
        // toggleIsKept expects the switch to start checked, so the flag is forced on before each
        // test.
        FeatureFlags.featureEnabled = true
    }

    @After
    fun tearDown() = FlightTestSupport.stopServer()

    /** The settings rows in order: header, go premium, manage subscription, rate, share, licences, toggle, toggle note. */
    private fun openSettings(): Pair<CaltaRixActivity, ViewGroup> {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        activity.findViewById<View>(Ids.mapCardImage).performClick()
        FlightTestSupport.pump()
        // The rows container is the grandparent of settingsImage, looked up from the switch's root
        // view.
        val root = activity.findViewById<View>(Ids.settingsSwitch).rootView
            .findViewById<View>(Ids.settingsImage).parent.parent as ViewGroup
        return activity to root
    }

    @Test
    fun rowsAct() {
        val (activity, rows) = openSettings()
        // go premium shows, manage subscription does not (the screen sets isEnabled = false)
        assertEquals(View.VISIBLE, rows.getChildAt(1).visibility)
        assertEquals(View.GONE, rows.getChildAt(2).visibility)

        rows.getChildAt(1).performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, paywall.component!!.className)
        assertEquals("Settings", paywall.getStringExtra("paywall_entry_point"))

        rows.getChildAt(4).performClick()
        // The share chooser is started from the activity, so it is read from the activity's
        // shadow, not the application's.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // back to the map
        (rows.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        FlightTestSupport.pump()
        // The header's first child acts as back and returns to the flight inquiry tab.
        assertEquals(Ids.bottomFlightInquiryId, FlightTestSupport.currentDestination(activity))
    }

    @Test
    fun toggleIsKept() {
        val (activity, rows) = openSettings()
        val toggle = activity.findViewById<SwitchButton>(Ids.settingsSwitch)
        assertTrue(toggle.isChecked)
        assertEquals(View.VISIBLE, rows.getChildAt(7).visibility)
        toggle.performClick()
        FlightTestSupport.pump()
        // One click updates both the in-memory flag and the stored preference, and hides the note
        // row at index 7.
        assertFalse(FeatureFlags.featureEnabled)
        assertFalse(LocalPreferences(app).isFeatureEnabled())
        assertEquals(View.GONE, rows.getChildAt(7).visibility)

        // a fresh start reads the stored switch back
        FeatureFlags.featureEnabled = true
        // The in-memory flag was just set back to true, so only the stored preference can leave
        // the next switch unchecked.
        StartPathTest.launchSplash(null)
        assertFalse(openSettings().first.findViewById<SwitchButton>(Ids.settingsSwitch).isChecked)
    }
}
