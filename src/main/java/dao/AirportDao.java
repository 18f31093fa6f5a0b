/*
 * Reads stored airports, either all of them or only those matching one IATA code.
 */
package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse;

import java.util.List;

public interface AirportDao {

    List<AirportsResponse> getAll();

    List<AirportsResponse> getByIataCode(String iataCode);
}
