/*
 * Holds flight and nearby-airport data for the UI and runs every request in viewModelScope.
 * fetchAllFlights and getNearbyAirports call ApiService and publish successes into the flights and
 * nearby state flows, while API error payloads and exceptions go out as text on errorEvents.
 * fetchRoutes and fetchSchedule go through FlightRepository instead and hand their result to a
 * caller-supplied callback. Nearby data arrives as raw JSON and is parsed with Gson into one of
 * two types, depending on whether an "error" key is present.
 */
package caltarix

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import api.FlightRepository
import api.ServiceProvider
import com.google.gson.Gson
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Flight
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Airport
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Nearby
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Response
import com.renviren.android.satellitetracker.app.flight_tracker.models.routes.Routes
import com.renviren.android.satellitetracker.app.flight_tracker.models.schedule.AirportSchedule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CaltaRixViewModel : ViewModel() {

    val flights = MutableStateFlow<Flight?>(null)
    val nearby = MutableStateFlow<Nearby?>(null)
    /**
     * With no replay or buffer, messages emitted while nothing collects errorEvents are dropped.
     */
    private val errors = MutableSharedFlow<String>()
    val errorEvents: SharedFlow<String> = errors.asSharedFlow()

    /**
     * Set on the calling thread before launch and cleared in finally, so a second call made while
     * the coroutine runs returns at once.
     */
    private var isFetching = false

    private val api: ApiService = ServiceProvider.instance.create(ApiService::class.java)
    private val gson = Gson()

    /**
     * The guard reads as (!force && loaded) || isFetching, so with force=true and flights already
     * loaded only a running request can stop a new one.
     */
    fun fetchAllFlights(lat: Double, lon: Double, radius: Double = 250.0, force: Boolean = false) {
        // Skip when data is already loaded (unless forced) or a request is in flight
        if (!force && flights.value != null || isFetching) return
        isFetching = true

        viewModelScope.launch {
            try {
                val flightResult = api.fetchAllFlights(lat, lon, radius)

                // A null result emits nothing, and finally still clears isFetching.
                if (flightResult == null)
                    return@launch

                // An error payload leaves flights holding its earlier value.
                if (flightResult.error != null) {
                    Log.e(TAG, "Flights API error: ${flightResult.error?.code} ${flightResult.error?.message}")
                    errors.emit(flightResult.error?.message ?: "Error fetching flights")
                } else {
                    Log.i(TAG, "Fetched flights: ${flightResult.response?.size}")
                    flights.emit(flightResult)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching flights", e)
                errors.emit(e.localizedMessage ?: "Error fetching flights")
            } finally {
                isFetching = false
            }
        }
    }

    fun fetchRoutes(
        context: Context,
        depIata: String,
        arrIata: String,
        airlineIata: String,
        onResult: (Routes?) -> Unit,
    ) {
        viewModelScope.launch {
            // The application context is passed so the coroutine keeps no reference to an
            // Activity, and a null result reaches onResult unchanged.
            val routes = FlightRepository.fetchRoutes(
                context = context.applicationContext,
                depIata = depIata,
                arrIata = arrIata,
                airlineIata = airlineIata,
            )
            onResult(routes)
        }
    }

    fun fetchSchedule(
        context: Context,
        iataCode: String,
        arrivals: Boolean,
        onResult: (AirportSchedule?) -> Unit,
    ) {
        viewModelScope.launch {
            val timetable = FlightRepository.fetchSchedule(
                context = context.applicationContext,
                iataCode = iataCode,
                arrivals = arrivals,
            )
            onResult(timetable)
        }
    }

    /**
     * The radius is fixed at 500.0, and nothing prevents overlapping calls, so each call emits its
     * own result.
     */
    fun getNearbyAirports(location: Location, onError: (Throwable) -> Unit) {
        viewModelScope.launch {
            try {
                val nearbyJson = api.fetchNearby(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    radius = 500.0,
                )

                if (nearbyJson == null)
                    return@launch

                // A JSON object with an "error" key is read as Nearby; anything else is read as
                // the bare Response and then wrapped.
                if (nearbyJson.isJsonObject && nearbyJson.asJsonObject.has("error")) {
                    val nearbyResult: Nearby? = gson.fromJson(nearbyJson, Nearby::class.java)
                    Log.e(TAG, "Nearby API error: ${nearbyResult?.error?.code} ${nearbyResult?.error?.message}")
                    errors.emit(nearbyResult?.error?.message ?: "Error fetching nearby")
                } else {
                    val nearbyResponse: Response? = gson.fromJson(nearbyJson, Response::class.java)
                    if (nearbyResponse != null) {
                        // Keep only the four closest airports
                        nearbyResponse.airports = nearbyResponse.airports?.sortedWith(AirportDistanceComparator())?.take(4)
                    }
                    // A fresh Nearby carries only the response, so collectors never see an error
                    // field on success.
                    val nearbyResult = Nearby().apply { response = nearbyResponse }
                    nearby.emit(nearbyResult)
                }
            } catch (e: Exception) {
                // The callback runs before logging and before the message goes to errorEvents.
                onError(e)
                Log.e(TAG, "Error fetching nearby", e)
                errors.emit(e.localizedMessage ?: "Error fetching nearby")
            }
        }
    }

    private class AirportDistanceComparator : Comparator<Airport> {
        override fun compare(o1: Airport, o2: Airport): Int {
            // A missing distance counts as Double.MAX_VALUE, so distances 3.0, null, 1.2 sort as
            // 1.2, 3.0, null and unknown airports fall out of the top four first.
            val o1Distance = o1.distance ?: Double.MAX_VALUE
            val o2Distance = o2.distance ?: Double.MAX_VALUE
            return o1Distance.compareTo(o2Distance)
        }
    }

    companion object {
        private const val TAG = "CaltaRixViewModel"
    }
}
