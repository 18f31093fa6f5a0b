/*
 * Read access to stored airline records, returned together as one list.
 */
package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse;

import java.util.List;

public interface AirlineDao {

    List<AirlinesResponse> getAll();
}
