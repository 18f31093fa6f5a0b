/*
 * Exercises the flight tracker's nearby-airports path against the local flight server under
 * Robolectric. setUp resets the shared test state, starts the server and grants location. Each
 * test then opens the tracker, switches to nearby airports and reads rows through their view
 * holders. openHeathrow() builds on openNearby() by tapping the first row, so the tests that start
 * there depend on the list's order. The premium flag decides whether the details button opens the
 * timetable or the paywall.
 */
package com.renviren.android.satellitetracker.app.flight

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import caltarix.CaltaRixViewModel
import caltarix.Ids
import caltarix.StringResources
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Nearby
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Nearby airports from the flight API, an airport's details, its arrivals and departures. */
@RunWith(RobolectricTestRunner::class)
class FlightAirportsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightTestSupport.reset()
        FlightTestSupport.startServer()
        FlightTestSupport.grantLocation(app)
    }

    @After
    fun tearDown() = FlightTestSupport.stopServer()

    private fun openNearby(): CaltaRixActivity {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        // Clicks the tab's item view inside the bottom navigation, so the tab is selected the way
        // a tap selects it.
        activity.findViewById<BottomNavigationView>(Ids.bottomNavigation).findViewById<View>(Ids.bottomNearbyAirportId).performClick()
        FlightTestSupport.pump()
        return activity
    }

    /**
     * A row's view exists only once it is scrolled into place and laid out. Each position is
     * therefore scrolled to and pumped before its view holder is read, and the row's texts are
     * joined with " | ".
     */
    private fun rowTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        FlightTestSupport.pump()
        FlightTestSupport.texts(list.findViewHolderForAdapterPosition(i)!!.itemView).joinToString(" | ")
    }

    private fun openHeathrow(): CaltaRixActivity {
        val activity = openNearby()
        val list = activity.findViewById<RecyclerView>(Ids.listRecyclerView)
        // The list fills only after the server answers, so the test waits for it instead of
        // reading it at once.
        assertTrue(FlightTestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        FlightTestSupport.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        FlightTestSupport.pump()
        assertEquals(Ids.airportDestination, FlightTestSupport.currentDestination(activity))
        return activity
    }

    @Test
    fun nearbyListsTheFourClosestAirports() {
        val activity = openNearby()
        assertEquals("GPS: yes", activity.findViewById<TextView>(Ids.listTitleText).text.toString())
        val list = activity.findViewById<RecyclerView>(Ids.listRecyclerView)
        assertTrue(FlightTestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        assertEquals(
            listOf("London Heathrow Airport", "London Gatwick Airport", "Paris Charles de Gaulle Airport", "Paris Orly Airport"),
            rowTexts(list)
        )
    }

    @Test
    fun airportDetailsAndTimetableForAPaidUser() {
        val activity = openHeathrow()
        assertEquals("London Heathrow Airport", activity.findViewById<TextView>(Ids.detailsHeaderText).text.toString())
        assertEquals("0.00 km", activity.findViewById<TextView>(Ids.detailsGroupText).text.toString())
        assertTrue(FlightTestSupport.waitFor {
            activity.findViewById<TextView>(Ids.detailsSectionText).text.toString() == "United Kingdom"
        })

        // Premium is set before the tap, so the details button opens the timetable and not the
        // paywall checked in a later test.
        FeatureFlags.setPremium(true)
        FlightTestSupport.tap(activity.findViewById<View>(Ids.detailsButton))
        FlightTestSupport.pump()
        val list = activity.findViewById<RecyclerView>(Ids.listItems)
        // arrivals first: each row shows the times, the flight number, where it comes from, the status
        assertTrue(FlightTestSupport.waitFor { (list.adapter?.itemCount ?: 0) == 2 })
        assertEquals(
            listOf(
                "2026-12-18 18:30\n2026-12-19 06:40 | 178 | JFK | scheduled",
                "2026-12-18 07:00\n2026-12-18 07:15 | 1001 | AMS | landed",
            ),
            rowTexts(list)
        )
        // Tapping the subtitle switches the list to departures. The wait looks for the flight
        // number and origin of the new first row.
        FlightTestSupport.tap(activity.findViewById<View>(Ids.listSubtitle))
        assertTrue(FlightTestSupport.waitFor { rowTexts(list).firstOrNull()?.contains("| 100 | JFK |") == true })
        assertEquals(app.getString(StringResources.departures), activity.findViewById<TextView>(Ids.listCount).text.toString())
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun backFromAnAirportTheNearbyListAnswersOnce() {
        val activity = openHeathrow()
        activity.onBackPressedDispatcher.onBackPressed()
        FlightTestSupport.pump()
        // Back leaves the airport for the nearby destination, and that is checked before the empty
        // answer is posted.
        assertEquals(Ids.nearbyDestination, FlightTestSupport.currentDestination(activity))
        // no airports: the screen says so and goes back once, to the map
        ViewModelProvider(activity)[CaltaRixViewModel::class.java].nearby.value = Nearby()
        FlightTestSupport.pump()
        assertEquals(app.getString(StringResources.nearbyUnavailable), FlightTestSupport.lastToast())
    }

    @Test
    fun timetableSendsAFreeUserToThePaywall() {
        val activity = openHeathrow()
        FlightTestSupport.tap(activity.findViewById<View>(Ids.detailsButton))
        // The paywall is started through the application, so its intent is read from the
        // application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, started.component!!.className)
        assertEquals("Custom:airport_schedule", started.getStringExtra("paywall_entry_point"))
        // The flight screen itself stays on the airport destination.
        assertEquals(Ids.airportDestination, FlightTestSupport.currentDestination(activity))
    }

    @Test
    fun serverDownShowsTheError() {
        // The server is stopped before the screen opens, so the requests to it fail.
        FlightTestSupport.stopServer()
        openNearby()
        // the flights map shows its own error; a new location asks the nearby screen again
        ShadowToast.reset()
        FlightTestSupport.grantLocation(app)
        assertTrue(FlightTestSupport.waitFor { FlightTestSupport.lastToast()?.startsWith("Error: ") == true })
    }
}
