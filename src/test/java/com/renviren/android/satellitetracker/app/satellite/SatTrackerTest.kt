/*
 * Compares the tracker screen with predict4java. The element set the stub server serves is read
 * from its JSON file and propagated for the test ground station at the time the view model stamped
 * on its map data. The shown azimuth, elevation, latitude and altitude must then match the
 * library's. The test goes on to open and close the details panel, push a heading through the view
 * model to check the compass text, rotation and turn message, open the calibration dialog, and
 * navigate up. The satellite is selected and the fix sent before the tracker button is pressed.
 */
package com.renviren.android.satellitetracker.app.satellite

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import java.io.File
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.me.g4dpz.satellite.GroundStationPosition
import uk.me.g4dpz.satellite.SatelliteFactory
import uk.me.g4dpz.satellite.TLE

/** The tracker shows the azimuth and elevation that predict4java gives for the same elements, place and time. */
@RunWith(RobolectricTestRunner::class)
class SatTrackerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SatTestSupport.resetState()
        SatTestSupport.startServer()
    }

    @After
    fun tearDown() = SatTestSupport.stopServer()

    /** The element set the stub server holds for [noradId], as predict4java reads it. */
    private fun tle(noradId: String): TLE {
        // The path is relative, so it resolves against the working directory, which must contain
        // stubs/.
        val record = JsonParser.parseString(File("stubs/data/satellite_elements.json").readText()).asJsonArray
            .map { it.asJsonObject }.first { it.get("NORAD_CAT_ID").asString == noradId }
        // predict4java takes the name line and the two element lines as a three-string array.
        return TLE(arrayOf(record.get("OBJECT_NAME").asString, record.get("TLE_LINE1").asString, record.get("TLE_LINE2").asString))
    }

    @Test
    fun trackerShowsLookAnglesOfTheLibrary() {
        SatTestSupport.grantLocation(app)
        val activity = SatTestSupport.startShell(app).get()
        SatTestSupport.sendLocation(app)
        val viewModel = SatTestSupport.viewModel(activity)
        viewModel.selectSatellite(STSatelliteSummary("HST", "1990-037B", "20580"))
        assertTrue(SatTestSupport.waitFor { viewModel.getSelectedSatellite().value != null })

        // With a satellite already selected, the tracker button goes straight to the tracker, with
        // no dialog.
        activity.findViewById<View>(R.id.satellite_tracker_button).performClick()
        SatTestSupport.pump()
        assertEquals(R.id.st_nav_satellite_tracker, SatTestSupport.currentDestination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.satellite_bar).visibility)

        val azimuth = activity.findViewById<TextView>(R.id.azimuth_textview)
        assertTrue(SatTestSupport.waitFor { azimuth.text.endsWith("°") })
        // shown.time is the instant the app computed its angles for; passing it to the library
        // compares the same moment, not the current time.
        val shown = viewModel.mapData().value!!
        val expected = SatelliteFactory.createSatellite(tle("20580"))
            .getPosition(GroundStationPosition(SatTestSupport.LAT, SatTestSupport.LON, SatTestSupport.ALT), Date(shown.time))
        // The library gives angles in radians. They are converted to degrees and formatted to one
        // decimal in the US locale, so the separator is a point.
        assertEquals(String.format(Locale.US, "%.1f°", Math.toDegrees(expected.azimuth)), azimuth.text.toString())
        assertEquals(
            String.format(Locale.US, "%.1f°", Math.toDegrees(expected.elevation)),
            activity.findViewById<TextView>(R.id.elevation_textview).text.toString()
        )
        // Latitude is converted from radians; altitude is compared without any conversion.
        assertEquals(Math.toDegrees(expected.latitude), shown.latitude, 1e-6)
        assertEquals(expected.altitude, shown.altitude, 1e-6)

        // the details panel opens from the menu (first use is free) and shows the satellite
        activity.findViewById<View>(R.id.menu_button).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.details_container).visibility)
        assertEquals("HST", activity.findViewById<TextView>(R.id.details_name).text.toString())
        assertEquals("20580", activity.findViewById<TextView>(R.id.details_norad).text.toString())
        activity.findViewById<View>(R.id.close_button).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.details_container).visibility)

        // the heading turns the compass and tells which way to turn
        val heading = com.renviren.android.satellitetracker.app.satellite_tracker.models.STAllHeading(0f, 10f)
        // Only the second value, 10, appears below, as the degree text and as a compass rotation
        // of -10.
        viewModel.setHeading(heading)
        SatTestSupport.pump()
        assertEquals("10°", activity.findViewById<TextView>(R.id.degree_textview).text.toString())
        // The compass background turns against the heading: a heading of 10 gives a rotation of
        // -10.
        assertEquals(-10f, activity.findViewById<View>(R.id.compass_bg_imageview).rotation, 0.01f)
        // The offset is azimuth minus heading, wrapped into [0, 360); adding 360 after % makes
        // negatives positive. For example, azimuth 5 gives (5 - 10) % 360 = -5, then 355, which
        // counts as facing the satellite.
        val offset = ((Math.toDegrees(expected.azimuth) - 10.0) % 360 + 360) % 360
        val message = activity.findViewById<TextView>(R.id.turn_message_textview).text.toString()
        // Within 5° either side is on target, up to 180° clockwise means turn right, and anything
        // else means turn left.
        assertEquals(if (offset <= 5 || offset >= 355) "You are facing the satellite" else if (offset <= 180) "Turn right" else "Turn left", message)
        // calibrate (satellite bar): the instructions, then the location request
        activity.findViewById<View>(R.id.calibrate_button).performClick()
        SatTestSupport.pump()
        val calibration = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Calibrate the compass", calibration.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // navigateUp returns true only if there is a destination to go back to from the tracker.
        assertTrue(activity.findNavController(R.id.nav_host_fragment_content_satellite_tracker).navigateUp())
    }
}
