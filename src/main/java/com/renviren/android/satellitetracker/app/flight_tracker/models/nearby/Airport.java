/*
 * Carries one nearby airport from Gson's JSON into Android screens. Gson fills the fields by key,
 * and Parcelable lets the object travel inside a Bundle or Intent. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, from name through distance. CREATOR is
 * what Android calls to rebuild the object from a Parcel.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.nearby;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** An airport near the asked place, with its distance (km) from it; handed to the airport screens. */
public class Airport implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("iata_code")
    private String iataCode;
    @SerializedName("icao_code")
    private String icaoCode;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("distance")
    private Double distance;

    /**
     * Android finds this static CREATOR field to unparcel Airport objects and to allocate arrays
     * of them.
     */
    public static final Creator<Airport> CREATOR = new Creator<Airport>() {
        @Override
        public Airport createFromParcel(Parcel source) {
            return new Airport(source);
        }

        @Override
        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };

    /**
     * Gson creates instances through this no-argument constructor.
     */
    public Airport() {
    }

    protected Airport(Parcel in) {
        // readValue and writeValue tag each value with its type, so null fields come back as null.
        // String and Double need no special class loader.
        name = (String) in.readValue(String.class.getClassLoader());
        iataCode = (String) in.readValue(String.class.getClassLoader());
        icaoCode = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order. Adding a field to one side but not the other
        // shifts every later value. For example, lat would then read the countryCode string, and
        // the Double cast would throw.
        dest.writeValue(name);
        dest.writeValue(iataCode);
        dest.writeValue(icaoCode);
        dest.writeValue(countryCode);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeValue(distance);
    }
}
