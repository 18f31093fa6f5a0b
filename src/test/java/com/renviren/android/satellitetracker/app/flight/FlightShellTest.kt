/*
 * Checks CaltaRixActivity as a shell. It opens on the flight inquiry tab, each bottom-navigation
 * item shows its fragment, and settings hides the bar. It can be launched from
 * SatelliteTrackerActivity with the ad manager passed along. showRateThen holds the fifth action
 * behind a rating dialog, and back needs two presses to finish. shownFragment reads the primary
 * navigation fragment inside the nav host, which is how each test tells which screen is current.
 */
package com.renviren.android.satellitetracker.app.flight

import android.app.Application
import android.content.Intent
import android.view.View
import admanager.AdManagerImpl
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import caltarix.Ids
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renviren.android.satellitetracker.app.flight_tracker.SettingsFragment
import com.renviren.android.satellitetracker.app.flight_tracker.fragments.FtrAirportDistancesFragment
import com.renviren.android.satellitetracker.app.flight_tracker.fragments.FtrFlightInquiryFragment
import com.renviren.android.satellitetracker.app.flight_tracker.fragments.FtrNearbyFragment
import com.renviren.android.satellitetracker.app.flight_tracker.fragments.FtrRouteTimeInquiryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flight tracker opens on its map tab, the bottom bar switches tabs, back twice leaves. */
@RunWith(RobolectricTestRunner::class)
class FlightShellTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightTestSupport.reset()
        FlightTestSupport.startServer()
        FlightTestSupport.grantLocation(app)
    }

    @After
    fun tearDown() = FlightTestSupport.stopServer()

    /**
     * The nav host's child fragment manager holds the destinations; the !! fails the test if the
     * nav host is missing.
     */
    private fun shownFragment(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(Ids.navHostId)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun opensOnFlightInquiryAndTabsSwitch() {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        assertEquals(Ids.bottomFlightInquiryId, FlightTestSupport.currentDestination(activity))
        assertTrue(shownFragment(activity) is FtrFlightInquiryFragment)
        val bar = activity.findViewById<BottomNavigationView>(Ids.bottomNavigation)
        // Visibility is read from the bar's parent, the view that turns GONE on the settings
        // screen.
        assertEquals(View.VISIBLE, (bar.parent as View).visibility)

        // The tour ends back on the flight inquiry tab, so the map toolbar is there for the
        // settings step.
        val tabs = listOf(
            Ids.bottomNearbyAirportId to FtrNearbyFragment::class.java,
            Ids.bottomDistancesId to FtrAirportDistancesFragment::class.java,
            Ids.bottomRouteTimeId to FtrRouteTimeInquiryFragment::class.java,
            Ids.bottomFlightInquiryId to FtrFlightInquiryFragment::class.java,
        )
        for ((tab, type) in tabs) {
            bar.findViewById<View>(tab).performClick()
            FlightTestSupport.pump()
            assertEquals(tab, FlightTestSupport.currentDestination(activity))
            assertTrue(type.isInstance(shownFragment(activity)))
        }

        // settings from the map's toolbar: the bottom bar hides there
        activity.findViewById<View>(Ids.mapCardImage).performClick()
        FlightTestSupport.pump()
        assertTrue(shownFragment(activity) is SettingsFragment)
        assertEquals(View.GONE, (bar.parent as View).visibility)
    }

    @Test
    fun opensFromTheSatelliteHome() {
        // The intent carries an AdManagerImpl built with null under "ads", which the later
        // assertions follow through to the tracker.
        val intent = Intent(app, SatelliteTrackerActivity::class.java).putExtra("ads", AdManagerImpl(null))
        val home = Robolectric.buildActivity(SatelliteTrackerActivity::class.java, intent).setup().get()
        FlightTestSupport.pump()
        home.findViewById<View>(R.id.calta_rix_button).performClick()
        var started: Intent? = null
        // started ?: keeps the first intent seen, because each nextStartedActivity call removes
        // the intent it returns.
        assertTrue(FlightTestSupport.waitFor {
            started = started ?: shadowOf(app).nextStartedActivity
            started?.component?.className == CaltaRixActivity::class.java.name
        })
        // the home's ad manager goes along
        assertTrue(started!!.getSerializableExtra("ads") is AdManagerImpl)
        // Robolectric only records the intent, so the tracker is built from it directly.
        val activity = Robolectric.buildActivity(CaltaRixActivity::class.java, started).setup().get()
        FlightTestSupport.pump()
        assertEquals(Ids.bottomFlightInquiryId, FlightTestSupport.currentDestination(activity))
        assertTrue(activity.ads is AdManagerImpl)
    }

    @Test
    fun ratePromptComesBeforeTheFifthAction() {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        var runs = 0
        // The first four calls run their action at once, raising runs to 4 without any dialog.
        repeat(4) { activity.showRateThen { runs++ } }
        assertEquals(4, runs)
        // the fifth action waits for the rate prompt
        activity.showRateThen { runs++ }
        // The fifth call shows the RatingDialog instead and leaves runs at 4 until the dialog is
        // answered.
        FlightTestSupport.pump()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is app.rate.RatingDialog && dialog.isShowing)
        assertEquals(4, runs)
        // Declining with rate_no still runs the held action, so runs reaches 5.
        FlightTestSupport.tap(dialog.findViewById(R.id.rate_no))
        assertEquals(5, runs)
    }

    @Test
    fun backTwiceOnTheStartTabLeaves() {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        // The first back press on the start tab only shows exitPrompt and keeps the activity open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(caltarix.StringResources.exitPrompt), FlightTestSupport.lastToast())
        assertFalse(activity.isFinishing)
        // A second press right after the first finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
