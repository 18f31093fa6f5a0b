/*
 * Tests HeadingCalculator, the turn message and the view model's location handling without
 * starting an activity. A heading is built from filtered gravity and magnetic vectors, then
 * adjusted and wrapped into [0, 360). The turn message maps the offset between heading and azimuth
 * to one of three strings. A location that an observer hands back must not be posted a second
 * time.
 */
package com.renviren.android.satellitetracker.app.satellite

import android.location.Location
import androidx.lifecycle.Observer
import base.BaseSatelliteFragment
import com.renviren.android.satellitetracker.app.R
import heading.HeadingCalculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.SatelliteTrackerViewModel

/** The rules the heading and location jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class SatRulesTest {

    /**
     * The same readings are fed sixty times so the filtered arrays settle close to the input. The
     * raw heading is then taken, adjusted and wrapped, in that order.
     */
    private fun heading(magnet: FloatArray): Float {
        val accel = FloatArray(3)
        val field = FloatArray(3)
        repeat(60) {
            HeadingCalculator.filterValues(floatArrayOf(0f, 0f, 9.81f), accel)
            HeadingCalculator.filterValues(magnet, field)
        }
        val raw = HeadingCalculator.calculateHeading(accel, field)
        return HeadingCalculator.normalizeHeading(HeadingCalculator.adjustHeading(raw))
    }

    @Test
    fun headingFromTheRotationMatrix() {
        // flat device, field pointing along the device's top: facing magnetic north
        assertEquals(0f, heading(floatArrayOf(0f, 22f, -40f)), 0.5f)
        // field along the device's left side: its top points east
        assertEquals(90f, heading(floatArrayOf(-22f, 0f, -40f)), 0.5f)
        // no gravity: no rotation matrix, heading 0
        assertEquals(0f, HeadingCalculator.calculateHeading(FloatArray(3), floatArrayOf(0f, 22f, -40f)), 0f)
        // Wrapping works like this: -90 gives 270, 360 gives 0, and 725 loses two full turns to
        // give 5.
        assertEquals(270f, HeadingCalculator.normalizeHeading(-90f), 0f)
        assertEquals(0f, HeadingCalculator.normalizeHeading(360f), 0f)
        assertEquals(5f, HeadingCalculator.normalizeHeading(725f), 0f)
        // declination for true north: east of north in central Europe today
        val declination = HeadingCalculator.calculateDeclination(52.52, 13.405, 34.0)
        // Only a range is checked, because the field model's declination at this place depends on
        // the current date.
        assertTrue(declination > 0.0 && declination < 10.0)
    }

    @Test
    fun turnMessageFollowsTheAzimuthAgainstTheHeading() {
        // With the first argument as the heading, 350 to 353 is 3° off and counts as on target.
        // 350 to 30 is 40° clockwise across north, so the message is turn right. 30 to 300 is 270°
        // clockwise, which is 90° the other way, so the message is turn left.
        assertEquals(R.string.st_on_target, BaseSatelliteFragment.turnMessage(BaseSatelliteFragment.turnOffset(350.0, 353.0)))
        assertEquals(R.string.st_turn_right, BaseSatelliteFragment.turnMessage(BaseSatelliteFragment.turnOffset(350.0, 30.0)))
        assertEquals(R.string.st_turn_left, BaseSatelliteFragment.turnMessage(BaseSatelliteFragment.turnOffset(30.0, 300.0)))
    }

    @Test
    fun sameLocationHandedBackIsNotPostedAgain() {
        val viewModel = SatelliteTrackerViewModel(RuntimeEnvironment.getApplication())
        var posts = 0
        // The observer hands each posted fix straight back to setLocation and counts its runs, so
        // a repost of the same fix would raise posts above one.
        val observer = Observer<Location> { viewModel.setLocation(it); posts++ }
        viewModel.getLocationData().observeForever(observer)
        val fix = Location("gps").apply { latitude = -33.8688; longitude = 151.2093 }
        viewModel.setLocation(fix)
        assertEquals(1, posts)
        // The text is the latitude and longitude as given, joined by a comma and a space.
        assertEquals("-33.8688, 151.2093", viewModel.getLocationText().value)
        assertEquals(fix, viewModel.getSelectedLocation())
        viewModel.getLocationData().removeObserver(observer)
    }
}
