/*
 * Gson holder of the airport list. airports stays null, not empty, when the JSON has no airports
 * key. setAirports replaces the whole list.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The airports near the asked place. */
public class Response {
    @SerializedName("airports")
    private List<Airport> airports;

    public List<Airport> getAirports() {
        return airports;
    }

    public void setAirports(List<Airport> airports) {
        this.airports = airports;
    }
}
