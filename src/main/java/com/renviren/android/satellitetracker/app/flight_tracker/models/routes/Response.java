/*
 * Holds one route entry from a JSON route listing; Gson fills it through the @SerializedName keys,
 * and Android components pass it along as a Parcelable. Gson writes the fields directly and the
 * getters and setters expose them. writeToParcel and the Parcel constructor then move the fields
 * through a Parcel one by one. Both Parcel methods rely on one fixed field order, so a field added
 * to one must be added to the other at the same position, or every later field is read into the
 * wrong slot.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.routes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response implements Parcelable {

    @Expose
    @SerializedName("airline_iata")
    private String airlineIata;
    @Expose
    @SerializedName("airline_icao")
    private String airlineIcao;
    @Expose
    @SerializedName("flight_number")
    private String flightNumber;
    @Expose
    @SerializedName("flight_iata")
    private String flightIata;
    @Expose
    @SerializedName("flight_icao")
    private String flightIcao;
    /**
     * The code-share, terminal and aircraft fields are typed Object, so Gson fills them with
     * whatever the JSON holds, such as a String, a number, a list, a map or null. Callers must
     * check the runtime type before casting.
     */
    @Expose
    @SerializedName("cs_airline_iata")
    private Object csAirlineIata;
    @Expose
    @SerializedName("cs_flight_iata")
    private Object csFlightIata;
    @Expose
    @SerializedName("cs_flight_number")
    private Object csFlightNumber;
    @Expose
    @SerializedName("dep_iata")
    private String depIata;
    @Expose
    @SerializedName("dep_icao")
    private String depIcao;
    @Expose
    @SerializedName("dep_terminals")
    private Object depTerminals;
    @Expose
    @SerializedName("dep_time")
    private String depTime;
    @Expose
    @SerializedName("dep_time_utc")
    private String depTimeUtc;
    @Expose
    @SerializedName("arr_iata")
    private String arrIata;
    @Expose
    @SerializedName("arr_icao")
    private String arrIcao;
    @Expose
    @SerializedName("arr_terminals")
    private Object arrTerminals;
    @Expose
    @SerializedName("arr_time")
    private String arrTime;
    @Expose
    @SerializedName("arr_time_utc")
    private String arrTimeUtc;
    /**
     * Because duration is an Integer, a missing value reads as null, and unboxing it to int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("duration")
    private Integer duration;
    /**
     * Starts as null, so a Response built by Gson without a days key, or by the no-argument
     * constructor, returns null from getDays. A Response rebuilt from a Parcel gets a list
     * instead.
     */
    @Expose
    @SerializedName("days")
    private List<String> days = null;
    @Expose
    @SerializedName("aircraft_icao")
    private Object aircraftIcao;
    @Expose
    @SerializedName("counter")
    private Integer counter;

    /**
     * Reads each field back with readValue in exactly the order writeToParcel wrote them. Each
     * readValue consumes a type tag plus the value, so a null written there comes back as null.
     * Swapping depTime and depIcao in only one of the two methods would throw nothing, because
     * both are Strings, but the departure time would land in depIcao.
     */
    protected Response(Parcel in) {
        this.airlineIata = (String) in.readValue(String.class.getClassLoader());
        this.airlineIcao = (String) in.readValue(String.class.getClassLoader());
        this.flightNumber = (String) in.readValue(String.class.getClassLoader());
        this.flightIata = (String) in.readValue(String.class.getClassLoader());
        this.flightIcao = (String) in.readValue(String.class.getClassLoader());
        this.csAirlineIata = in.readValue(Object.class.getClassLoader());
        this.csFlightIata = in.readValue(Object.class.getClassLoader());
        this.csFlightNumber = in.readValue(Object.class.getClassLoader());
        this.depIata = (String) in.readValue(String.class.getClassLoader());
        this.depIcao = (String) in.readValue(String.class.getClassLoader());
        this.depTerminals = in.readValue(Object.class.getClassLoader());
        this.depTime = (String) in.readValue(String.class.getClassLoader());
        this.depTimeUtc = (String) in.readValue(String.class.getClassLoader());
        this.arrIata = (String) in.readValue(String.class.getClassLoader());
        this.arrIcao = (String) in.readValue(String.class.getClassLoader());
        this.arrTerminals = in.readValue(Object.class.getClassLoader());
        this.arrTime = (String) in.readValue(String.class.getClassLoader());
        this.arrTimeUtc = (String) in.readValue(String.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into the fresh ArrayList, so after a round trip days is a non-null list
        // even if it was null when written. In that case writeList recorded a negative count and
        // readList adds nothing.
        in.readList(this.days = new ArrayList<>(), String.class.getClassLoader());
        this.aircraftIcao = in.readValue(Object.class.getClassLoader());
        this.counter = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Gson and hand-written code create an empty instance in which every field starts null.
     */
    public Response() {
    }

    public Object getAircraftIcao() {
        return aircraftIcao;
    }

    public String getAirlineIata() {
        return airlineIata;
    }

    public String getAirlineIcao() {
        return airlineIcao;
    }

    public String getArrIata() {
        return arrIata;
    }

    public String getArrIcao() {
        return arrIcao;
    }

    public Object getArrTerminals() {
        return arrTerminals;
    }

    public String getArrTime() {
        return arrTime;
    }

    public String getArrTimeUtc() {
        return arrTimeUtc;
    }

    public Integer getCounter() {
        return counter;
    }

    public Object getCsAirlineIata() {
        return csAirlineIata;
    }

    public Object getCsFlightIata() {
        return csFlightIata;
    }

    public Object getCsFlightNumber() {
        return csFlightNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object and in anything writeToParcel writes later.
     */
    public List<String> getDays() {
        return days;
    }

    public String getDepIata() {
        return depIata;
    }

    public String getDepIcao() {
        return depIcao;
    }

    public Object getDepTerminals() {
        return depTerminals;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getDepTimeUtc() {
        return depTimeUtc;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getFlightIata() {
        return flightIata;
    }

    public String getFlightIcao() {
        return flightIcao;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setAircraftIcao(Object aircraftIcao) {
        this.aircraftIcao = aircraftIcao;
    }

    public void setAirlineIata(String airlineIata) {
        this.airlineIata = airlineIata;
    }

    public void setAirlineIcao(String airlineIcao) {
        this.airlineIcao = airlineIcao;
    }

    public void setArrIata(String arrIata) {
        this.arrIata = arrIata;
    }

    public void setArrIcao(String arrIcao) {
        this.arrIcao = arrIcao;
    }

    public void setArrTerminals(Object arrTerminals) {
        this.arrTerminals = arrTerminals;
    }

    public void setArrTime(String arrTime) {
        this.arrTime = arrTime;
    }

    public void setArrTimeUtc(String arrTimeUtc) {
        this.arrTimeUtc = arrTimeUtc;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public void setCsAirlineIata(Object csAirlineIata) {
        this.csAirlineIata = csAirlineIata;
    }

    public void setCsFlightIata(Object csFlightIata) {
        this.csFlightIata = csFlightIata;
    }

    public void setCsFlightNumber(Object csFlightNumber) {
        this.csFlightNumber = csFlightNumber;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public void setDepIata(String depIata) {
        this.depIata = depIata;
    }

    public void setDepIcao(String depIcao) {
        this.depIcao = depIcao;
    }

    public void setDepTerminals(Object depTerminals) {
        this.depTerminals = depTerminals;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public void setDepTimeUtc(String depTimeUtc) {
        this.depTimeUtc = depTimeUtc;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFlightIata(String flightIata) {
        this.flightIata = flightIata;
    }

    public void setFlightIcao(String flightIcao) {
        this.flightIcao = flightIcao;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted. writeValue picks an encoding from each value's runtime
     * type, so an Object field holding a type Parcel cannot marshal makes this call throw a
     * RuntimeException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(airlineIata);
        dest.writeValue(airlineIcao);
        dest.writeValue(flightNumber);
        dest.writeValue(flightIata);
        dest.writeValue(flightIcao);
        dest.writeValue(csAirlineIata);
        dest.writeValue(csFlightIata);
        dest.writeValue(csFlightNumber);
        dest.writeValue(depIata);
        dest.writeValue(depIcao);
        dest.writeValue(depTerminals);
        dest.writeValue(depTime);
        dest.writeValue(depTimeUtc);
        dest.writeValue(arrIata);
        dest.writeValue(arrIcao);
        dest.writeValue(arrTerminals);
        dest.writeValue(arrTime);
        dest.writeValue(arrTimeUtc);
        dest.writeValue(duration);
        // writeList stores the size and then each element via writeValue, which is the layout the
        // readList call in the Parcel constructor expects.
        dest.writeList(days);
        dest.writeValue(aircraftIcao);
        dest.writeValue(counter);
    }

    /**
     * Android looks this field up by the exact name CREATOR through reflection when unparceling,
     * so it must stay public, static and named this way. The unused warning is suppressed because
     * nothing in the class refers to it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            // Supplies typed arrays when a Parcel reads an array of Response objects; every slot
            // starts null.
            return new Response[size];
        }
    };
}
