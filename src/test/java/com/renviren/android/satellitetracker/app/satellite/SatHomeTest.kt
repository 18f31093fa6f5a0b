/*
 * Tests the satellite home inside the shell activity. Each test resets shared state through
 * SatTestSupport and then starts the shell. The location tests grant the permission first or
 * withhold it. Finding the location goes from the button to a confirm dialog, then TedPermission,
 * then a location sent to the shadow manager. After that, the home shows the coordinates and the
 * view model holds them. Other tests move to settings and back, open a story at its position,
 * check the double-back exit, and feed sensor events whose heading the shared view model reports.
 */
package com.renviren.android.satellitetracker.app.satellite

import android.app.Application
import android.content.DialogInterface
import android.hardware.Sensor
import android.location.LocationManager
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.gun0912.tedpermission.TedPermissionActivity
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.story.activities.StoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The satellite home: find my location, the shell's bars, settings, stories, double back. */
@RunWith(RobolectricTestRunner::class)
class SatHomeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = SatTestSupport.resetState()

    @Test
    fun findMyLocationShowsTheLocationOnTheHome() {
        SatTestSupport.grantLocation(app)
        val controller = SatTestSupport.startShell(app)
        val activity = controller.get()
        val findButton = activity.findViewById<View>(R.id.find_location_button)
        assertEquals(View.VISIBLE, findButton.visibility)
        // the start dialog of a free user: the paywall for "start_main"
        val paywall = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className?.endsWith(".PaywallActivity") == true }
        assertEquals("Custom:start_main", paywall.getStringExtra("paywall_entry_point"))
        // home: no toolbar, no satellite bar, the home ad slot
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.satellite_bar).visibility)

        findButton.performClick()
        SatTestSupport.pump()
        // The button first shows a confirm dialog, and its positive button goes on to the location
        // request.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The fix sent here appears in the text with four decimal places.
        SatTestSupport.sendLocation(app)

        val text = activity.findViewById<TextView>(R.id.location_text_view)
        assertEquals("Your location: 52.5200, 13.4050", text.text.toString())
        assertEquals(View.GONE, findButton.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.location_layout).visibility)
        // The view model holds the same latitude, compared within 1e-9.
        assertEquals(SatTestSupport.LAT, SatTestSupport.viewModel(activity).getSelectedLocation()!!.latitude, 1e-9)
        // asked at start and again from the button: one listener, gone with the screen
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Listeners are counted per provider. Destroying the controller must bring the count for
        // GPS to zero.
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        controller.pause().stop().destroy()
        assertEquals(0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
    }

    @Test
    fun withoutThePermissionTheHomeStaysAsItWas() {
        val activity = SatTestSupport.startShell(app).get()
        activity.findViewById<View>(R.id.find_location_button).performClick()
        SatTestSupport.pump()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SatTestSupport.pump()

        // TedPermission asks the user; nobody grants, so no location arrives
        val asked = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(asked.any { it.component?.className == TedPermissionActivity::class.java.name })
        // Even with a location sent, the button stays visible and no location is selected.
        SatTestSupport.sendLocation(app)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.find_location_button).visibility)
        assertEquals(null, SatTestSupport.viewModel(activity).getSelectedLocation())
    }

    @Test
    fun settingsStoriesAndDoubleBack() {
        val controller = SatTestSupport.startShell(app)
        val activity = controller.get()

        activity.findViewById<View>(R.id.settings_button).performClick()
        SatTestSupport.pump()
        // Settings is a destination in the shell's nav graph. The toolbar shows there, while it
        // stays hidden on home.
        assertEquals(R.id.st_nav_settings, SatTestSupport.currentDestination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        // isShown also requires every parent to be visible, unlike checking visibility alone.
        assertTrue(activity.findViewById<View>(R.id.rate_layout).isShown)

        activity.onBackPressedDispatcher.onBackPressed()
        SatTestSupport.pump()
        assertEquals(R.id.st_nav_home, SatTestSupport.currentDestination(activity))

        // the story strip opens the story screen at the tapped story
        val strip = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.story_recycler_view)
        // Row 1 exists only after the strip has laid it out, so the test waits for its view
        // holder.
        SatTestSupport.waitFor { strip.findViewHolderForAdapterPosition(1) != null }
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val story = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == StoryActivity::class.java.name }
        // -1 is the default, so a missing extra fails this check.
        assertEquals(1, story.getIntExtra("startPagePosition", -1))

        // back on the home: the first press warns, the second closes
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back only shows the toast; the activity keeps running.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun compassHeadingGoesToTheSharedViewModel() {
        SatTestSupport.grantLocation(app)
        val activity = SatTestSupport.startShell(app).get()
        // device flat, the field's horizontal part along the device's x axis: its top points west
        val accel = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnet = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        // Sends 40 pairs of readings, and the heading is read only after all of them.
        repeat(40) {
            activity.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(accel).setValues(floatArrayOf(0f, 0f, 9.81f)).build())
            activity.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(magnet).setValues(floatArrayOf(22f, 0f, -40f)).build())
        }
        // The !! fails the test if no heading has been set yet.
        val heading = SatTestSupport.viewModel(activity).allHeading().value!!
        assertEquals(270f, heading.current, 0.5f)
    }
}
