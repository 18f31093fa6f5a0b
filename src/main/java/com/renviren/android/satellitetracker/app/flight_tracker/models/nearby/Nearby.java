/*
 * Gson wrapper of the nearby-airports call. error carries the API's failure, and response carries
 * the airports. Either may be null. setResponse lets a caller replace the airports after parsing.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.nearby;

import com.google.gson.annotations.SerializedName;
import com.renviren.android.satellitetracker.app.flight_tracker.models.FtrApiError;

/** The nearby-airports answer: the airports, or the API's error. */
public class Nearby {
    @SerializedName("error")
    private FtrApiError error;
    @SerializedName("response")
    private Response response;

    public FtrApiError getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
