/*
 * Stores the loaded flight on the fragment and hides the progress bar if a binding exists. It then
 * calls handleFlight, which already sees fragment.flight set.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.view.View
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Flight

internal class OnFlightLoaded(
    private val fragment: FtrFlightInquiryFragment
) {
    suspend fun invoke(flight: Flight) {
        fragment.flight = flight
        fragment.binding?.progressBar?.visibility = View.GONE
        fragment.handleFlight(flight)
    }
}
