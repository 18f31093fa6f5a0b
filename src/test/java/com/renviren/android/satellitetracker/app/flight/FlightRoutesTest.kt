/*
 * Exercises three CaltaRixActivity features against the stub server: the distance between two
 * airports, the route-and-time search, and the pickers that feed both. openTab starts the activity
 * and clicks a bottom-navigation item. search and pick then drive a picker dialog: they tap a
 * field, type into its input, and either read the list or submit. The route tests fill departure,
 * arrival and airline, in that order, through fillRoute before pressing the action button. The
 * premium flag decides whether that button lists routes or starts PaywallActivity.
 */
package com.renviren.android.satellitetracker.app.flight

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import caltarix.Ids
import caltarix.StringResources
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import features.FeatureFlags
import geo.MapCameraHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Distance between two airports, route and time search, and the pickers' search. */
@RunWith(RobolectricTestRunner::class)
class FlightRoutesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightTestSupport.reset()
        FlightTestSupport.startServer()
        // Every test here opens the tracker, so location is granted once in setUp.
        FlightTestSupport.grantLocation(app)
    }

    @After
    fun tearDown() = FlightTestSupport.stopServer()

    private fun openTab(tab: Int): CaltaRixActivity {
        val activity = FlightTestSupport.startFlightTracker(app).get()
        FlightTestSupport.pump()
        activity.findViewById<BottomNavigationView>(Ids.bottomNavigation).findViewById<View>(tab).performClick()
        // More pumps are run after the tab switch than elsewhere before the caller looks up the
        // tab's views.
        FlightTestSupport.pump(5)
        return activity
    }

    /** Opens the picker behind [field], types [query], and returns the names it suggests. */
    private fun search(field: View, inputId: Int, listId: Int, query: String): List<String> {
        // After the tap the picker is the latest dialog; its list is read only after a pump, once
        // the typed text has been applied.
        FlightTestSupport.tap(field)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(inputId).text = query
        FlightTestSupport.pump()
        val list = dialog.findViewById<RecyclerView>(listId)
        // A hidden list counts as no suggestions; otherwise each row must hold exactly one text,
        // which single() enforces.
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.adapter!!.itemCount).map { i ->
            FlightTestSupport.texts(list.findViewHolderForAdapterPosition(i)!!.itemView).single()
        }
    }

    /** Picks through the picker behind [field]: types [query] and submits (the first match). */
    private fun pick(field: View, inputId: Int, listId: Int, query: String, fromList: Boolean = false) {
        // Typing goes through search, so the same dialog is used here; with fromList the first row
        // is tapped before submitting, otherwise the action button gets only the typed text.
        search(field, inputId, listId, query)
        val dialog = ShadowDialog.getLatestDialog()
        if (fromList) FlightTestSupport.tap(dialog.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(0)!!.itemView)
        FlightTestSupport.tap(dialog.findViewById<View>(Ids.actionButton))
    }

    @Test
    fun distanceBetweenTwoKnownAirports() {
        val activity = openTab(Ids.bottomDistancesId)
        assertTrue(FlightTestSupport.waitFor { true })
        // Submitting with only the first airport set shows landing_airport_missing instead of a
        // distance.
        pick(activity.findViewById(Ids.summaryTitle), Ids.searchInput, Ids.resultsList, "jfk")
        // one airport only: the code asks for the other
        assertEquals(app.getString(StringResources.landing_airport_missing), FlightTestSupport.lastToast())
        pick(activity.findViewById(Ids.secondaryTitle), Ids.searchInput, Ids.resultsList, "heathrow")
        assertEquals("John F. Kennedy International Airport", activity.findViewById<TextView>(Ids.summaryTitle).text.toString())
        assertEquals("London Heathrow Airport", activity.findViewById<TextView>(Ids.secondaryTitle).text.toString())
        // The distance view holds a bare integer; toInt fails the test if any unit or decimal is
        // shown.
        val km = activity.findViewById<TextView>(Ids.infoText).text.toString().toInt()
        // The shown number must equal MapCameraHelper.calculateDistance for JFK (40.6413,
        // -73.7781) and Heathrow (51.47, -0.4543), truncated to an integer.
        assertEquals(MapCameraHelper.calculateDistance(40.6413, -73.7781, latitudeB = 51.4700, -0.4543).toInt(), km)
        // A fixed range of 5530 to 5560 km checks the result independently of calculateDistance
        // itself.
        assertTrue(km in 5530..5560)
    }

    @Test
    fun pickersSearchAsTheUserTypes() {
        val activity = openTab(Ids.bottomRouteTimeId)
        // names containing the text, at most four
        assertEquals(
            listOf("London Heathrow Airport", "London Gatwick Airport"),
            search(activity.findViewById(Ids.profileTitleText), Ids.searchInput, Ids.resultsList, "london")
        )
        ShadowDialog.getLatestDialog().dismiss()
        // "international" fills the list to exactly four names, the cap noted above.
        assertEquals(4, search(activity.findViewById(Ids.profileTitleText), Ids.searchInput, Ids.resultsList, "international").size)
        ShadowDialog.getLatestDialog().dismiss()
        // The airline picker has its own input and list ids, inputField and recyclerList.
        assertEquals(
            listOf("Qatar Airways", "Qantas"),
            search(activity.findViewById(Ids.profileStatusText), Ids.inputField, Ids.recyclerList, "qa")
        )
        // an airline picked earlier does not stand for new typing
        val picker = ShadowDialog.getLatestDialog()
        // Row 1 is Qantas; it is picked, then the text is changed to "iberia" before submitting.
        FlightTestSupport.tap(picker.findViewById<RecyclerView>(Ids.recyclerList).findViewHolderForAdapterPosition(1)!!.itemView)
        picker.findViewById<TextView>(Ids.inputField).text = "iberia"
        FlightTestSupport.pump()
        FlightTestSupport.tap(picker.findViewById(Ids.actionButton))
        assertEquals(app.getString(StringResources.airlineRequired), FlightTestSupport.lastToast())
        // The rejected submit leaves the airline field empty rather than keeping Qantas.
        assertEquals("", activity.findViewById<TextView>(Ids.profileStatusText).text.toString())
    }

    /**
     * Fills departure JFK, arrival LHR and the airline; the airports are submitted from typed text
     * alone, the airline by tapping its first list row.
     */
    private fun fillRoute(activity: CaltaRixActivity, airline: String) {
        pick(activity.findViewById(Ids.profileTitleText), Ids.searchInput, Ids.resultsList, "JFK")
        pick(activity.findViewById(Ids.profileSubtitleText), Ids.searchInput, Ids.resultsList, "LHR")
        pick(activity.findViewById(Ids.profileStatusText), Ids.inputField, Ids.recyclerList, airline, fromList = true)
        // Checking the arrival field confirms that the "LHR" query resolved to a full airport
        // name.
        assertEquals("London Heathrow Airport", activity.findViewById<TextView>(Ids.profileSubtitleText).text.toString())
    }

    @Test
    fun routeSearchShowsTheRoutesOfTheAirline() {
        // Premium is set before the tab opens, so the action button runs the search instead of
        // opening the paywall.
        FeatureFlags.setPremium(true)
        val activity = openTab(Ids.bottomRouteTimeId)
        fillRoute(activity, "british")
        assertEquals("British Airways", activity.findViewById<TextView>(Ids.profileStatusText).text.toString())
        FlightTestSupport.tap(activity.findViewById(Ids.profileActionButton))
        // The routes dialog appears asynchronously; the test waits until the latest dialog
        // contains routeTimeList.
        assertTrue(FlightTestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(Ids.routeTimeList) != null })
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(Ids.routeTimeList)
        FlightTestSupport.pump()
        // The stub data gives two rows for British Airways between JFK and LHR.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("BA178 (JFK - LHR)", first.findViewById<TextView>(R.id.route_flight).text.toString())
        // Each row shows the flight with its airport pair, then departure and arrival times joined
        // by " - ".
        assertEquals("18:30 - 06:40", first.findViewById<TextView>(R.id.route_times).text.toString())
        // a tap opens the row's days and duration
        FlightTestSupport.tap(first)
        // The row is fetched again by position after the tap, and its details view must now be
        // visible.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.route_details).visibility)
    }

    @Test
    fun routeSearchWithoutRoutesSaysSo() {
        FeatureFlags.setPremium(true)
        val activity = openTab(Ids.bottomRouteTimeId)
        // Lufthansa has no stub routes between these airports, so the search ends in the
        // noRoutesFound toast.
        fillRoute(activity, "lufthansa")
        FlightTestSupport.tap(activity.findViewById(Ids.profileActionButton))
        val expected = app.getString(StringResources.noRoutesFound)
        assertTrue(FlightTestSupport.waitFor { FlightTestSupport.lastToast() == expected })
    }

    @Test
    fun routeSearchSendsAFreeUserToThePaywall() {
        val activity = openTab(Ids.bottomRouteTimeId)
        // No field is filled, yet a free user still reaches PaywallActivity, so the paywall check
        // comes before any field validation.
        FlightTestSupport.tap(activity.findViewById(Ids.profileActionButton))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, started.component!!.className)
        assertEquals("Custom:route_time", started.getStringExtra("paywall_entry_point"))
    }
}
