package listeners

import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse

/** Told which airport the airport picker chose, and when the picker went away. */
interface AirportInputListener {
    fun onAirportSelected(airport: AirportsResponse)
    fun onDismiss()
}
