/*
 * Looks up stored countries whose code equals a given value.
 */
package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse;

import java.util.List;

public interface CountryDao {
    List<CountryResponse> getByCode(String code);
}
