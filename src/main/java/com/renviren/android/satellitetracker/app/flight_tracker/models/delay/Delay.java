/*
 * Gson model of the delays answer. response lists this package's Response entries, and terms
 * carries the API's text. A key missing from the JSON leaves its field null.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.delay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The API's delays answer. */
public class Delay {
    @Expose
    @SerializedName("response")
    private List<Response> response;
    @Expose
    @SerializedName("terms")
    private String terms;

    public List<Response> getResponse() {
        return response;
    }

    public String getTerms() {
        return terms;
    }
}
