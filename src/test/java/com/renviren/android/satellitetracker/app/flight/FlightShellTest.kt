package com.renviren.android.satellitetracker.app.flight

import android.app.Application
import android.view.View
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

    private fun shownFragment(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(Ids.navHostId)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun opensOnFlightInquiryAndTabsSwitch() {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        assertEquals(Ids.bottomFlightInquiryId, FlightTestSupport.currentDestination(activity))
        assertTrue(shownFragment(activity) is FtrFlightInquiryFragment)
        val bar = activity.findViewById<BottomNavigationView>(Ids.bottomNavigation)
        assertEquals(View.VISIBLE, (bar.parent as View).visibility)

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
    fun backTwiceOnTheStartTabLeaves() {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(caltarix.StringResources.exitPrompt), FlightTestSupport.lastToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
