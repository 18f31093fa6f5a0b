/*
 * Looks up the departure and arrival airports by IATA code and maps each airport's country code to
 * a country name. It then shows the flight details on the main thread. The country strings passed
 * in are fallbacks, kept when a code is null or a lookup finds nothing.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAirportDetails(
    private val response: Response,
    private val database: FtrDatabase,
    private var sourceCountry: String,
    private var destCountry: String,
    private val fragment: FtrFlightInquiryFragment
) {

    suspend fun run() {

        // Departure country
        response.depIata?.let { depIata ->
            val airport = database.getAirportDao().getByIataCode(depIata).firstOrNull()
            // When several rows match, firstOrNull takes the first.
            airport?.let {
                val country = database.getCountryDao().getByCode(it.countryCode).firstOrNull()
                country?.let { found -> sourceCountry = found.name }
            }
        }

        // Arrival country
        response.arrIata?.let { arrIata ->
            val airport = database.getAirportDao().getByIataCode(arrIata).firstOrNull()
            airport?.let {
                val country = database.getCountryDao().getByCode(it.countryCode).firstOrNull()
                country?.let { found -> destCountry = found.name }
            }
        }

        // The database queries run on whatever dispatcher calls run, and only this final UI call
        // switches to Main.
        withContext(Dispatchers.Main) {
            fragment.showFlightDetails(response, sourceCountry, destCountry)
        }
    }
}
