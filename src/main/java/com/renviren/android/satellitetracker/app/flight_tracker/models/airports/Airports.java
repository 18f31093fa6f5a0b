/*
 * Gson model of the airports answer. response holds one AirportsResponse per airport, and terms
 * holds the API's accompanying text. Both stay null when the JSON lacks those keys.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.airports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The API's airports answer. */
public class Airports {
    @Expose
    @SerializedName("response")
    private List<AirportsResponse> response;
    @Expose
    @SerializedName("terms")
    private String terms;

    public List<AirportsResponse> getResponse() {
        return response;
    }

    public String getTerms() {
        return terms;
    }
}
