package base

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STAllHeading
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STGeoPos
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteMapData
import databinding.SatelliteDetailsBinding
import java.util.Locale
import resources.R
import viewmodel.SatelliteTrackerViewModel

/**
 * Common part of the tracker, map and AR screens: the shared view model, the look-angle texts, the
 * details panel and the compass with its turn message.
 */
open class BaseSatelliteFragment : Fragment() {

    val viewModel: SatelliteTrackerViewModel by activityViewModels()

    fun viewModel(): SatelliteTrackerViewModel = viewModel

    /** The last look angles, so the compass needle can point at the satellite. */
    protected var lastMapData: STSatelliteMapData? = null

    protected var lastFix: Location? = null

    protected var lastPosition: STGeoPos? = null

    // Events

    fun logEvent(name: String) {
        (activity as? SatelliteTrackerActivity)?.logAnalyticsEvent(name)
    }

    fun trackEvent(name: String) = logEvent(name)

    // Look angles

    fun updateMap(data: STSatelliteMapData?, azimuthView: TextView, elevationView: TextView) {
        if (data == null) return
        lastMapData = data
        azimuthView.text = degrees(data.azimuth)
        elevationView.text = degrees(data.elevation)
    }

    fun updateSatelliteInfo(data: STSatelliteMapData?, azimuthView: TextView, elevationView: TextView) =
        updateMap(data, azimuthView, elevationView)

    fun showMapData(data: STSatelliteMapData?, azimuthView: TextView, elevationView: TextView) =
        updateMap(data, azimuthView, elevationView)

    // Details panel

    fun updateSatelliteDetails(data: STSatelliteMapData?, layout: SatelliteDetailsBinding) {
        if (data == null) return
        layout.detailsName.text = data.name
        layout.detailsNorad.text = data.noradId.toString()
        layout.detailsLatitude.text = degrees(data.latitude)
        layout.detailsLongitude.text = degrees(data.longitude)
        layout.detailsAltitude.text = String.format(Locale.US, "%.1f km", data.altitude)
        layout.detailsRange.text = String.format(Locale.US, "%.1f km", data.range)
        layout.detailsPeriod.text = String.format(Locale.US, "%.1f min", data.orbitalPeriod)
        layout.detailsVisibility.setText(
            if (data.aboveHorizon) R.string.st_above_horizon else R.string.st_below_horizon
        )
    }

    fun showSatelliteDetails(data: STSatelliteMapData?, layout: SatelliteDetailsBinding) =
        updateSatelliteDetails(data, layout)

    // Compass

    /**
     * Turns the compass card against the device heading and the needle towards the satellite's
     * azimuth, shows the heading and which way to turn to face the satellite. [animate] turns the
     * card from the previous heading instead of jumping.
     */
    fun updateHeading(
        heading: STAllHeading?,
        compassBackground: ImageView,
        compassNeedle: ImageView,
        degreeView: TextView,
        turnMessageView: TextView,
        animate: Boolean
    ) {
        if (heading == null) return
        if (animate) {
            compassBackground.rotation = -heading.previous
            compassBackground.animate().rotation(-heading.current).setDuration(200).start()
        } else {
            compassBackground.rotation = -heading.current
        }
        degreeView.text = String.format(Locale.US, "%.0f°", heading.current)
        val data = lastMapData
        if (data == null) {
            turnMessageView.isVisible = false
            return
        }
        val offset = turnOffset(heading.current.toDouble(), data.azimuth)
        compassNeedle.rotation = offset.toFloat()
        turnMessageView.isVisible = true
        turnMessageView.setText(turnMessage(offset))
    }

    fun updateCompass(
        heading: STAllHeading?,
        compassBackground: ImageView,
        compassNeedle: ImageView,
        degreeView: TextView,
        turnMessageView: TextView,
        animate: Boolean
    ) = updateHeading(heading, compassBackground, compassNeedle, degreeView, turnMessageView, animate)

    // Location and position hooks

    open fun onLocationUpdated(location: Location) {
        lastFix = location
    }

    fun updateLocation(location: Location?) {
        if (location != null) onLocationUpdated(location)
    }

    open fun onSatellitePosition(pos: STGeoPos?) {
        lastPosition = pos
    }

    fun updatePosition(pos: STGeoPos?) = onSatellitePosition(pos)

    fun updateGeoPos(pos: STGeoPos?) = onSatellitePosition(pos)

    /** The location service, or null without a context. */
    fun locationClient(): LocationManager? =
        context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    companion object {
        /** Degrees to turn right (0..360) from [heading] to face [azimuth]. */
        fun turnOffset(heading: Double, azimuth: Double): Double = ((azimuth - heading) % 360.0 + 360.0) % 360.0

        /** Within 5 degrees: on target; up to 180 to the right: turn right; else turn left. */
        fun turnMessage(offset: Double): Int = when {
            offset <= 5.0 || offset >= 355.0 -> R.string.st_on_target
            offset <= 180.0 -> R.string.st_turn_right
            else -> R.string.st_turn_left
        }

        private fun degrees(value: Double): String = String.format(Locale.US, "%.1f°", value)
    }
}
