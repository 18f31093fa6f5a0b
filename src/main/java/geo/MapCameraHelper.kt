package geo

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Map camera moves, great-circle distances and the click counts at which a prompt is shown. */
object MapCameraHelper {
    /** Zoom of a camera moved to a place. */
    const val DEFAULT_ZOOM = 8f

    private const val EARTH_RADIUS_KM = 6371.0

    /** Centres [map] on [target] at [DEFAULT_ZOOM]. */
    @JvmStatic
    fun moveCamera(map: GoogleMap, target: LatLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM))
    }

    /** Great-circle (haversine) distance in km between two points given in degrees. */
    @JvmStatic
    fun calculateDistance(latitudeA: Double, longitudeA: Double, latitudeB: Double, longitudeB: Double): Double {
        val dLat = Math.toRadians(latitudeB - latitudeA)
        val dLon = Math.toRadians(longitudeB - longitudeA)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(latitudeA)) * cos(Math.toRadians(latitudeB)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a.coerceIn(0.0, 1.0)))
    }

    /**
     * The click counts (up to [max]) at which the rate prompt comes before the action: the 5th,
     * the 15th, the 30th, then every 20th.
     */
    @JvmStatic
    fun ratePromptSteps(max: Int): Set<Int> {
        val steps = linkedSetOf(5, 15, 30)
        var next = 50
        while (next <= max) {
            steps.add(next)
            next += 20
        }
        return steps.filterTo(linkedSetOf()) { it <= max }
    }
}
