/*
 * Mirrors a JSON object with "request", "response" and "terms" keys so that Gson can fill it by
 * field annotation, and lets the whole tree pass between Android components as a Parcelable. The
 * parcel constructor and writeToParcel must handle the three fields in the same order: request,
 * then the response list, then terms.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Airlines implements Parcelable {

    @Expose
    @SerializedName("request")
    private Request request;

    @Expose
    @SerializedName("response")
    private List<com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse> response = null;

    @Expose
    @SerializedName("terms")
    private String terms;

    public static final Creator<Airlines> CREATOR = new Creator<Airlines>() {
        @Override
        public Airlines createFromParcel(Parcel source) {
            return new Airlines(source);
        }

        @Override
        public Airlines[] newArray(int size) {
            return new Airlines[size];
        }
    };


    public Airlines() {
    }

    public Request getRequest() {
        return request;
    }

    public List<com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse> getResponse() {
        return response;
    }

    public String getTerms() {
        return terms;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setResponse(List<com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse> response) {
        this.response = response;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }


    protected Airlines(Parcel in) {
        this.request = (Request) in.readValue(Request.class.getClassLoader());
        // The list is created before readList fills it, so an object restored from a parcel always
        // holds a list; a null list that was written comes back empty rather than null.
        this.response = new ArrayList<com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse>();
        in.readList(this.response, com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse.class.getClassLoader());
        this.terms = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.request);
        // Each element goes through writeValue, so each must be a type that writeValue accepts,
        // such as the Parcelable AirlinesResponse; the matching readList needs that class's loader
        // to rebuild them.
        dest.writeList(this.response);
        dest.writeValue(this.terms);
    }


}
