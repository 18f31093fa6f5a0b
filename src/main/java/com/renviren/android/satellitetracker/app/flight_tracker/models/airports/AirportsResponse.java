/*
 * Mutable bean for one airport. Gson fills it through the SerializedName keys, or callers fill it
 * field by field through the setters. lat and lng are boxed Doubles, so a missing coordinate stays
 * null and throws if unboxed into a double.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.airports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One airport: a row of airport_table in the shipped database and an entry of the API's airports list. */
public class AirportsResponse {

    /**
     * id has no Expose or SerializedName. Gson configured to skip unannotated fields therefore
     * leaves it at 0, and only setId changes it.
     */
    private int id = 0;
    @Expose
    @SerializedName("icao_code")
    private String icaoCode;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("iata_code")
    private String iataCode;
    @Expose
    @SerializedName("lng")
    private Double lng;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("lat")
    private Double lat;

    /**
     * Gson builds instances through this no-argument constructor, so the field initializer runs
     * and id starts at 0.
     */
    public AirportsResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIataCode() {
        return iataCode;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }
}
