/*
 * Read-only Gson model: the fields are filled only by reflection from the SerializedName keys, and
 * there are no setters. Every number is boxed (Double or Integer), so any value the API omits
 * reads back as null and must be checked before unboxing.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.flight;

import com.google.gson.annotations.SerializedName;

/** One live flight: position, heading, altitude (m), speed (km/h) and its codes. */
public class Response {
    @SerializedName("hex")
    private String hex;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("dir")
    private Double dir;
    @SerializedName("alt")
    private Integer alt;
    @SerializedName("speed")
    private Integer speed;
    /**
     * The IATA and ICAO flight codes come from separate keys, and either may be null independently
     * of the other.
     */
    @SerializedName("flight_iata")
    private String flightIata;
    @SerializedName("flight_icao")
    private String flightIcao;
    /**
     * Only the departure's IATA code is kept, while the arrival keeps both its IATA and ICAO
     * codes.
     */
    @SerializedName("dep_iata")
    private String depIata;
    @SerializedName("arr_iata")
    private String arrIata;
    @SerializedName("arr_icao")
    private String arrIcao;

    public String getHex() {
        return hex;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getDir() {
        return dir;
    }

    public Integer getAlt() {
        return alt;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getFlightIata() {
        return flightIata;
    }

    public String getFlightIcao() {
        return flightIcao;
    }

    public String getDepIata() {
        return depIata;
    }

    public String getArrIata() {
        return arrIata;
    }

    public String getArrIcao() {
        return arrIcao;
    }
}
