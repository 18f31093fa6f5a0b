package listeners

import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse

/** Told which airline the airline picker chose, and when the picker went away. */
interface AirlineInputListener {
    fun onAirlineSelected(airline: AirlinesResponse)
    fun onDismiss()
}
