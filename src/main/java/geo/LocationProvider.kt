package geo

import com.google.android.gms.maps.model.LatLng

/**
 * Where the flight map starts when the device gives no location. An IP-geolocation service would answer
 * here; none is reachable from this build, so it answers the default place (New York).
 */
object LocationProvider {
    val DEFAULT_LOCATION = LatLng(40.7128, -74.0060)

    suspend fun getLocation(): LatLng = DEFAULT_LOCATION
}
