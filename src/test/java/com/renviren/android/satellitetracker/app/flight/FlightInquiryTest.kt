/*
 * Drives CaltaRixActivity's flight map against the stub server: the plane markers drawn around a
 * granted location, the popup for a tapped marker, and the search dialog opened from the bottom
 * bar. openMapWithFlights grants location, starts the activity, gets the GoogleMap through mapOf
 * and waits until markers appear, so the other tests start from a populated map. searchAndPick
 * then types into the dialog, taps the only match and submits. The outcome depends on
 * FeatureFlags.setPremium: the camera moves for paid users, and PaywallActivity starts for free
 * ones.
 */
package com.renviren.android.satellitetracker.app.flight

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.caltarix.adapters.FlightAdapter
import caltarix.CaltaRixViewModel
import caltarix.Ids
import caltarix.StringResources
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Flight
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The live-flights map: plane markers from the flight API, a marker's details, the flight search. */
@RunWith(RobolectricTestRunner::class)
class FlightInquiryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FlightTestSupport.reset()
        FlightTestSupport.startServer()
    }

    @After
    fun tearDown() = FlightTestSupport.stopServer()

    /**
     * getMapAsync delivers the map through a callback, so the local is filled later and waitFor
     * polls until it is set; the !! relies on that wait having succeeded.
     */
    private fun mapOf(activity: CaltaRixActivity): GoogleMap {
        var map: GoogleMap? = null
        activity.findViewById<MapView>(Ids.mapView).getMapAsync { map = it }
        FlightTestSupport.waitFor { map != null }
        return map!!
    }

    private fun openMapWithFlights(): Pair<CaltaRixActivity, GoogleMap> {
        FlightTestSupport.grantLocation(app)
        val activity = FlightTestSupport.startFlightTracker(app).get()
        val map = mapOf(activity)
        // Markers come from an asynchronous flight fetch; asserting before they exist would see an
        // empty map.
        assertTrue(FlightTestSupport.waitFor { map.markers.isNotEmpty() })
        return activity to map
    }

    @Test
    fun planeMarkersAroundTheUserAndAMarkersDetails() {
        val (_, map) = openMapWithFlights()
        // the flights the stub data places within 250 km of Heathrow, titled "IATA / ICAO"
        val titles = map.markers.map { it.title }.toSet()
        assertEquals(setOf("BA115 / BAW115", "KL1001 / KLM1001"), titles)
        // The camera centres on latitude 51.47, the same value the shipped database gives
        // Heathrow.
        assertEquals(51.47, map.cameraPosition.target.latitude, 1e-6)
        // heading 290 turns the plane to 110
        assertEquals(110f, map.markers.first { it.title == "BA115 / BAW115" }.rotation, 1e-3f)

        map.performMarkerClick(map.markers.first { it.title == "BA115 / BAW115" })
        // The popup's fields are read only once the latest dialog reports isShowing.
        assertTrue(FlightTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("United Kingdom", popup.findViewById<TextView>(Ids.departureCountry).text.toString())
        assertEquals("United States", popup.findViewById<TextView>(Ids.arrivalCountry).text.toString())
        // Speed and altitude are shown with their units appended, and the route as the arrival
        // airport's IATA / ICAO pair.
        assertEquals("810 km/h", popup.findViewById<TextView>(Ids.speed).text.toString())
        assertEquals("9500 m", popup.findViewById<TextView>(Ids.altitude).text.toString())
        assertEquals("JFK / KJFK", popup.findViewById<TextView>(Ids.route).text.toString())
    }

    /**
     * Shared by the search tests: opens the dialog from the bottom bar, types text, requires
     * exactly one match, taps it and presses the action button; what follows the press depends on
     * the premium flag.
     */
    private fun searchAndPick(activity: CaltaRixActivity, text: String) {
        activity.findViewById<View>(Ids.bottomBarIcon).performClick()
        FlightTestSupport.pump()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(Ids.nameInput).text = text
        FlightTestSupport.pump()
        val list = dialog.findViewById<RecyclerView>(Ids.itemList)
        assertEquals(1, list.adapter!!.itemCount)
        FlightTestSupport.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        FlightTestSupport.tap(dialog.findViewById<View>(Ids.actionButton))
        FlightTestSupport.pump()
    }

    @Test
    fun searchMovesAPaidUsersCameraToTheFlight() {
        val (activity, map) = openMapWithFlights()
        // Premium is set after the map has opened and before the search is submitted.
        FeatureFlags.setPremium(true)
        // The lower-case partial text "klm10" still matches KLM1001, so the match ignores case and
        // accepts part of a code.
        searchAndPick(activity, "klm10")
        // The camera moves to the chosen flight's position, 51.95 / 1.80, from the stub data.
        assertEquals(51.95, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(1.80, map.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun searchSendsAFreeUserToThePaywall() {
        val (activity, map) = openMapWithFlights()
        searchAndPick(activity, "BA115")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, started.component!!.className)
        assertEquals("Custom:flight_inquiry", started.getStringExtra("paywall_entry_point"))
        // The camera stays at 51.47, so a free user's pick does not move the map.
        assertEquals(51.47, map.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun searchOffersOnlyTheLatestFlightsAndTypingUnpicks() {
        val (activity, _) = openMapWithFlights()
        activity.findViewById<View>(Ids.bottomBarIcon).performClick()
        FlightTestSupport.pump()
        // the next answer while the search is open no longer has BA115
        val flights = ViewModelProvider(activity)[CaltaRixViewModel::class.java].flights
        // Setting the view model's flights LiveData to a copy without BA115 acts as a newer answer
        // arriving while the dialog is open.
        flights.value = Flight().apply { response = flights.value!!.response.filter { it.flightIata != "BA115" } }
        FlightTestSupport.pump()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<TextView>(Ids.nameInput)
        val list = dialog.findViewById<RecyclerView>(Ids.itemList)
        input.text = "BA115"
        FlightTestSupport.pump()
        val adapter = list.adapter as FlightAdapter
        // The search list must follow the latest value, so no row may carry BA115 after the
        // update.
        assertFalse((0 until adapter.itemCount).any { adapter.getItem(it)?.flightIata == "BA115" })
        input.text = "KL"
        FlightTestSupport.pump()
        // Tapping the first KL match picks it; changing the text to "BA" afterwards must drop that
        // pick, so submitting reports the required-field message.
        FlightTestSupport.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        input.text = "BA"
        FlightTestSupport.tap(dialog.findViewById<View>(Ids.actionButton))
        assertEquals(app.getString(StringResources.requiredField), FlightTestSupport.lastToast())
    }

    @Test
    fun serverDownShowsTheError() {
        // The server is stopped before launch, so the failed flight fetch surfaces as a toast
        // beginning with "Error: ".
        FlightTestSupport.stopServer()
        FlightTestSupport.grantLocation(app)
        FlightTestSupport.startFlightTracker(app)
        assertTrue(FlightTestSupport.waitFor { FlightTestSupport.lastToast()?.startsWith("Error: ") == true })
    }

    @Test
    fun noFlightFoundFarFromAnyFlight() {
        // There is no stub flight near -45, -30, so the app shows no_flight_found and draws no
        // markers.
        FlightTestSupport.grantLocation(app, lat = -45.0, lon = -30.0)
        val activity = FlightTestSupport.startFlightTracker(app).get()
        val map = mapOf(activity)
        val expected = app.getString(StringResources.no_flight_found)
        assertTrue(FlightTestSupport.waitFor { FlightTestSupport.lastToast() == expected })
        assertTrue(map.markers.isEmpty())
        assertNotNull(activity)
    }
}
