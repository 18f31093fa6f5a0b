package com.renviren.android.satellitetracker.app.flight_tracker.models.flight;

import com.google.gson.annotations.SerializedName;
import com.renviren.android.satellitetracker.app.flight_tracker.models.FtrApiError;

import java.util.List;

/** The API's flights answer: the live flights near a place, or an error. */
public class Flight {
    @SerializedName("error")
    private FtrApiError error;
    @SerializedName("response")
    private List<Response> response;

    public FtrApiError getError() {
        return error;
    }

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }
}
