/*
 * Top-level wrapper for an airport schedule reply that holds the request echo, a list of this
 * package's Response entries and the terms text, and moves all three through a Parcel. Gson fills
 * the fields from the matching JSON keys. writeToParcel and the Parcel constructor share the order
 * request, response list, terms, and a change to one must be mirrored in the other.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportSchedule implements Parcelable {


    @Expose
    @SerializedName("request")
    private Request request;
    @Expose
    @SerializedName("response")
    private List<Response> response = null;
    @Expose
    @SerializedName("terms")
    private String terms;

    protected AirportSchedule(Parcel in) {
        this.request = (Request) in.readValue(Request.class.getClassLoader());
        // Elements are rebuilt with the class loader of this package's Response type. A null list
        // written by writeToParcel comes back as an empty ArrayList, not null.
        in.readList(this.response = new ArrayList<>(), Response.class.getClassLoader());
        this.terms = (String) in.readValue(String.class.getClassLoader());
    }

    public AirportSchedule() {
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Returns the stored list itself, which is null for a reply parsed without a response key.
     */
    public List<Response> getResponse() {
        return response;
    }

    public String getTerms() {
        return terms;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(request);
        dest.writeList(response);
        dest.writeValue(terms);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AirportSchedule> CREATOR = new Parcelable.Creator<AirportSchedule>() {
        @Override
        public AirportSchedule createFromParcel(Parcel in) {
            return new AirportSchedule(in);
        }

        @Override
        public AirportSchedule[] newArray(int size) {
            return new AirportSchedule[size];
        }
    };
}
