/*
 * Top-level model for a country lookup reply: the echoed request, a list of CountryResponse
 * entries and a terms string, all filled by Gson from the JSON keys. It flattens into a Parcel as
 * request, response list, terms, and the Parcel constructor reads them in that same order.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.country;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable {
    @Expose
    @SerializedName("request")
    private Request request;

    /**
     * Stays null until Gson or setResponse fills it, so getResponse on a newly built Country
     * returns null.
     */
    @Expose
    @SerializedName("response")
    private List<CountryResponse> response = null;

    @Expose
    @SerializedName("terms")
    private String terms;


    public Country() {
    }

    protected Country(Parcel in) {
        this.request = (Request) in.readValue((Request.class.getClassLoader()));
        // readList only appends, so a fresh list is needed first. If the response was null when
        // written, writeList stores a length of -1 and nothing is appended, so the field comes
        // back as an empty list rather than null.
        this.response = new ArrayList<>();
        in.readList(this.response, (CountryResponse.class.getClassLoader()));
        this.terms = (String) in.readValue((String.class.getClassLoader()));
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public Request getRequest() {
        return request;
    }

    public List<CountryResponse> getResponse() {
        return response;
    }

    public String getTerms() {
        return terms;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setResponse(List<CountryResponse> response) {
        this.response = response;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(request);
        dest.writeList(response);
        dest.writeValue(terms);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
