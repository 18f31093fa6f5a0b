/*
 * Turns a flight feed into map markers kept in step with the feed, keyed by each entry's hex.
 * Entries missing hex, lat, lng or dir are dropped and only the first 2000 are kept. Then, on the
 * main thread, markers whose hex left the feed are removed along with their stored response,
 * existing markers are moved and turned in place, and new ones are added. fragment.markers and
 * fragment.responses share hex keys, so this code changes both together. Nothing happens when the
 * fragment has no map yet.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import com.google.android.gms.maps.model.LatLng
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Flight
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddMarkersFilter(
    private val flight: Flight,
    private val fragment: FtrFlightInquiryFragment
) {

    suspend fun run() {

        // حذف موارد دارای null
        val safeList = flight.response.filter {
            // The !! reads of hex, lat, lng and dir further down depend on this filter.
            !(it.hex == null || it.lat == null || it.lng == null || it.dir == null)
        }

        // محدود به 2000 مورد
        val filteredList = if (safeList.size > 2000) safeList.subList(0, 2000) else safeList

        withContext(Dispatchers.Main) {
            // With no map, the whole sync is skipped and both maps are left as they were.
            val map = fragment.googleMap ?: return@withContext
            // A hash set makes each membership check in the removal loop constant time.
            val newHexes = HashSet<String>(filteredList.size)
            filteredList.forEach { newHexes.add(it.hex!!) }

            // حذف مارکرهای قدیمی
            val iterator = fragment.markers.entries.iterator()
            while (iterator.hasNext()) {
                val (hex, marker) = iterator.next()
                if (!newHexes.contains(hex)) {
                    marker.remove()
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the entries.
                    iterator.remove()
                    fragment.responses.remove(hex)
                }
            }

            // افزودن یا آپدیت مارکرها
            filteredList.forEach { response ->
                val hex = response.hex!!
                val latLng = LatLng(response.lat!!.toDouble(), response.lng!!.toDouble())
                // Turns the heading half a circle, e.g. dir 270 gives 450 % 360 = 90, and dir 90
                // gives 270.
                val rotation = (response.dir!!.toFloat() + 180f) % 360

                // An existing marker is updated in place rather than re-created. With a duplicate
                // hex, the later entry moves the same marker.
                fragment.markers[hex]?.let {
                    it.position = latLng
                    it.rotation = rotation
                } ?: run {
                    val markerOptions = MarkerOptions()
                        .position(latLng)
                        .rotation(rotation)
                        .anchor(0.5f, 0.5f)
                        .infoWindowAnchor(0f, 0.5f)
                        .title("${response.flightIata} / ${response.flightIcao}")

                    val marker = map.addMarker(markerOptions)
                    // A null result stores no marker (nor its response), so this hex is tried again
                    // on the next run.
                    if (marker != null) {
                        marker.setIcon(fragment.markerIcon)
                        marker.tag = hex
                        fragment.markers[hex] = marker
                    }
                }

                // A response is stored only when a marker exists for its hex, so the two maps keep
                // the same keys.
                if (fragment.markers.containsKey(hex)) fragment.responses[hex] = response
            }
        }
    }
}
