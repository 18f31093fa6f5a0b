package com.renviren.android.satellitetracker.app.flight_tracker.models.delay;

import android.os.Parcel;
import android.os.Parcelable;

import json.BaseFragment;
import json.FieldName;

public class Response implements Parcelable {

    @FieldName("airline_iata")
    @BaseFragment
    private String airlineIata;

    @FieldName("airline_icao")
    @BaseFragment
    private String airlineIcao;

    @FieldName("flight_iata")
    @BaseFragment
    private String flightIata;

    @FieldName("flight_icao")
    @BaseFragment
    private String flightIcao;

    @FieldName("flight_number")
    @BaseFragment
    private String flightNumber;

    @FieldName("dep_iata")
    @BaseFragment
    private String depIata;

    @FieldName("dep_icao")
    @BaseFragment
    private String depIcao;

    @FieldName("dep_terminal")
    @BaseFragment
    private String depTerminal;

    @FieldName("dep_gate")
    @BaseFragment
    private Object depGate;

    @FieldName("dep_time")
    @BaseFragment
    private String depTime;

    @FieldName("dep_time_utc")
    @BaseFragment
    private String depTimeUtc;

    @FieldName("dep_estimated")
    @BaseFragment
    private String depEstimated;

    @FieldName("dep_estimated_utc")
    @BaseFragment
    private String depEstimatedUtc;

    @FieldName("arr_iata")
    @BaseFragment
    private String arrIata;

    @FieldName("arr_icao")
    @BaseFragment
    private String arrIcao;

    @FieldName("arr_terminal")
    @BaseFragment
    private String arrTerminal;

    @FieldName("arr_gate")
    @BaseFragment
    private Object arrGate;

    @FieldName("arr_baggage")
    @BaseFragment
    private Object arrBaggage;

    @FieldName("arr_time")
    @BaseFragment
    private String arrTime;

    @FieldName("arr_time_utc")
    @BaseFragment
    private String arrTimeUtc;

    @FieldName("arr_estimated")
    @BaseFragment
    private String arrEstimated;

    @FieldName("arr_estimated_utc")
    @BaseFragment
    private String arrEstimatedUtc;

    @FieldName("cs_airline_iata")
    @BaseFragment
    private Object csAirlineIata;

    @FieldName("cs_flight_number")
    @BaseFragment
    private Object csFlightNumber;

    @FieldName("cs_flight_iata")
    @BaseFragment
    private Object csFlightIata;

    @FieldName("status")
    @BaseFragment
    private String status;

    @FieldName("duration")
    @BaseFragment
    private Integer duration;

    @FieldName("delayed")
    @BaseFragment
    private Integer delayed;

    @FieldName("aircraft_icao")
    @BaseFragment
    private String aircraftIcao;

    @FieldName("arr_time_ts")
    @BaseFragment
    private Integer arrTimeTs;

    @FieldName("dep_time_ts")
    @BaseFragment
    private Integer depTimeTs;

    @FieldName("arr_estimated_ts")
    @BaseFragment
    private Integer arrEstimatedTs;

    @FieldName("dep_estimated_ts")
    @BaseFragment
    private Integer depEstimatedTs;

    @FieldName("dep_actual")
    @BaseFragment
    private String depActual;

    @FieldName("dep_actual_utc")
    @BaseFragment
    private String depActualUtc;

    @FieldName("arr_actual")
    @BaseFragment
    private String arrActual;

    @FieldName("arr_actual_utc")
    @BaseFragment
    private String arrActualUtc;

    @FieldName("arr_actual_ts")
    @BaseFragment
    private Integer arrActualTs;

    @FieldName("dep_actual_ts")
    @BaseFragment
    private Integer depActualTs;

    public final static Creator<Response> CREATOR = new Creator<Response>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        public Response[] newArray(int size) {
            return (new Response[size]);
        }

    }
            ;

    protected Response(Parcel in) {
        this.airlineIata = ((String) in.readValue((String.class.getClassLoader())));
        this.airlineIcao = ((String) in.readValue((String.class.getClassLoader())));
        this.flightIata = ((String) in.readValue((String.class.getClassLoader())));
        this.flightIcao = ((String) in.readValue((String.class.getClassLoader())));
        this.flightNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.depIata = ((String) in.readValue((String.class.getClassLoader())));
        this.depIcao = ((String) in.readValue((String.class.getClassLoader())));
        this.depTerminal = ((String) in.readValue((String.class.getClassLoader())));
        this.depGate = ((Object) in.readValue((Object.class.getClassLoader())));
        this.depTime = ((String) in.readValue((String.class.getClassLoader())));
        this.depTimeUtc = ((String) in.readValue((String.class.getClassLoader())));
        this.depEstimated = ((String) in.readValue((String.class.getClassLoader())));
        this.depEstimatedUtc = ((String) in.readValue((String.class.getClassLoader())));
        this.arrIata = ((String) in.readValue((String.class.getClassLoader())));
        this.arrIcao = ((String) in.readValue((String.class.getClassLoader())));
        this.arrTerminal = ((String) in.readValue((String.class.getClassLoader())));
        this.arrGate = ((Object) in.readValue((Object.class.getClassLoader())));
        this.arrBaggage = ((Object) in.readValue((Object.class.getClassLoader())));
        this.arrTime = ((String) in.readValue((String.class.getClassLoader())));
        this.arrTimeUtc = ((String) in.readValue((String.class.getClassLoader())));
        this.arrEstimated = ((String) in.readValue((String.class.getClassLoader())));
        this.arrEstimatedUtc = ((String) in.readValue((String.class.getClassLoader())));
        this.csAirlineIata = ((Object) in.readValue((Object.class.getClassLoader())));
        this.csFlightNumber = ((Object) in.readValue((Object.class.getClassLoader())));
        this.csFlightIata = ((Object) in.readValue((Object.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.delayed = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.aircraftIcao = ((String) in.readValue((String.class.getClassLoader())));
        this.arrTimeTs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.depTimeTs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.arrEstimatedTs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.depEstimatedTs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.depActual = ((String) in.readValue((String.class.getClassLoader())));
        this.depActualUtc = ((String) in.readValue((String.class.getClassLoader())));
        this.arrActual = ((String) in.readValue((String.class.getClassLoader())));
        this.arrActualUtc = ((String) in.readValue((String.class.getClassLoader())));
        this.arrActualTs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.depActualTs = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Response() {}

    public String getAircraftIcao() {
        return aircraftIcao;
    }

    public String getAirlineIata() {
        return airlineIata;
    }

    public String getAirlineIcao() {
        return airlineIcao;
    }

    public String getArrActual() {
        return arrActual;
    }

    public Integer getArrActualTs() {
        return arrActualTs;
    }

    public String getArrActualUtc() {
        return arrActualUtc;
    }

    public Object getArrBaggage() {
        return arrBaggage;
    }

    public String getArrEstimated() {
        return arrEstimated;
    }

    public Integer getArrEstimatedTs() {
        return arrEstimatedTs;
    }

    public String getArrEstimatedUtc() {
        return arrEstimatedUtc;
    }

    public Object getArrGate() {
        return arrGate;
    }

    public String getArrIata() {
        return arrIata;
    }

    public String getArrIcao() {
        return arrIcao;
    }

    public String getArrTerminal() {
        return arrTerminal;
    }

    public String getArrTime() {
        return arrTime;
    }

    public Integer getArrTimeTs() {
        return arrTimeTs;
    }

    public String getArrTimeUtc() {
        return arrTimeUtc;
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

    public Integer getDelayed() {
        return delayed;
    }

    public String getDepActual() {
        return depActual;
    }

    public Integer getDepActualTs() {
        return depActualTs;
    }

    public String getDepActualUtc() {
        return depActualUtc;
    }

    public String getDepEstimated() {
        return depEstimated;
    }

    public Integer getDepEstimatedTs() {
        return depEstimatedTs;
    }

    public String getDepEstimatedUtc() {
        return depEstimatedUtc;
    }

    public Object getDepGate() {
        return depGate;
    }

    public String getDepIata() {
        return depIata;
    }

    public String getDepIcao() {
        return depIcao;
    }

    public String getDepTerminal() {
        return depTerminal;
    }

    public String getDepTime() {
        return depTime;
    }

    public Integer getDepTimeTs() {
        return depTimeTs;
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

    public String getStatus() {
        return status;
    }

    public void setAircraftIcao(String aircraftIcao) {
        this.aircraftIcao = aircraftIcao;
    }

    public void setAirlineIata(String airlineIata) {
        this.airlineIata = airlineIata;
    }

    public void setAirlineIcao(String airlineIcao) {
        this.airlineIcao = airlineIcao;
    }

    public void setArrActual(String arrActual) {
        this.arrActual = arrActual;
    }

    public void setArrActualTs(Integer arrActualTs) {
        this.arrActualTs = arrActualTs;
    }

    public void setArrActualUtc(String arrActualUtc) {
        this.arrActualUtc = arrActualUtc;
    }

    public void setArrBaggage(Object arrBaggage) {
        this.arrBaggage = arrBaggage;
    }

    public void setArrEstimated(String arrEstimated) {
        this.arrEstimated = arrEstimated;
    }

    public void setArrEstimatedTs(Integer arrEstimatedTs) {
        this.arrEstimatedTs = arrEstimatedTs;
    }

    public void setArrEstimatedUtc(String arrEstimatedUtc) {
        this.arrEstimatedUtc = arrEstimatedUtc;
    }

    public void setArrGate(Object arrGate) {
        this.arrGate = arrGate;
    }

    public void setArrIata(String arrIata) {
        this.arrIata = arrIata;
    }

    public void setArrIcao(String arrIcao) {
        this.arrIcao = arrIcao;
    }

    public void setArrTerminal(String arrTerminal) {
        this.arrTerminal = arrTerminal;
    }

    public void setArrTime(String arrTime) {
        this.arrTime = arrTime;
    }

    public void setArrTimeTs(Integer arrTimeTs) {
        this.arrTimeTs = arrTimeTs;
    }

    public void setArrTimeUtc(String arrTimeUtc) {
        this.arrTimeUtc = arrTimeUtc;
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

    public void setDelayed(Integer delayed) {
        this.delayed = delayed;
    }

    public void setDepActual(String depActual) {
        this.depActual = depActual;
    }

    public void setDepActualTs(Integer depActualTs) {
        this.depActualTs = depActualTs;
    }

    public void setDepActualUtc(String depActualUtc) {
        this.depActualUtc = depActualUtc;
    }

    public void setDepEstimated(String depEstimated) {
        this.depEstimated = depEstimated;
    }

    public void setDepEstimatedTs(Integer depEstimatedTs) {
        this.depEstimatedTs = depEstimatedTs;
    }

    public void setDepEstimatedUtc(String depEstimatedUtc) {
        this.depEstimatedUtc = depEstimatedUtc;
    }

    public void setDepGate(Object depGate) {
        this.depGate = depGate;
    }

    public void setDepIata(String depIata) {
        this.depIata = depIata;
    }

    public void setDepIcao(String depIcao) {
        this.depIcao = depIcao;
    }

    public void setDepTerminal(String depTerminal) {
        this.depTerminal = depTerminal;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public void setDepTimeTs(Integer depTimeTs) {
        this.depTimeTs = depTimeTs;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(airlineIata);
        dest.writeValue(airlineIcao);
        dest.writeValue(flightIata);
        dest.writeValue(flightIcao);
        dest.writeValue(flightNumber);
        dest.writeValue(depIata);
        dest.writeValue(depIcao);
        dest.writeValue(depTerminal);
        dest.writeValue(depGate);
        dest.writeValue(depTime);
        dest.writeValue(depTimeUtc);
        dest.writeValue(depEstimated);
        dest.writeValue(depEstimatedUtc);
        dest.writeValue(arrIata);
        dest.writeValue(arrIcao);
        dest.writeValue(arrTerminal);
        dest.writeValue(arrGate);
        dest.writeValue(arrBaggage);
        dest.writeValue(arrTime);
        dest.writeValue(arrTimeUtc);
        dest.writeValue(arrEstimated);
        dest.writeValue(arrEstimatedUtc);
        dest.writeValue(csAirlineIata);
        dest.writeValue(csFlightNumber);
        dest.writeValue(csFlightIata);
        dest.writeValue(status);
        dest.writeValue(duration);
        dest.writeValue(delayed);
        dest.writeValue(aircraftIcao);
        dest.writeValue(arrTimeTs);
        dest.writeValue(depTimeTs);
        dest.writeValue(arrEstimatedTs);
        dest.writeValue(depEstimatedTs);
        dest.writeValue(depActual);
        dest.writeValue(depActualUtc);
        dest.writeValue(arrActual);
        dest.writeValue(arrActualUtc);
        dest.writeValue(arrActualTs);
        dest.writeValue(depActualTs);
    }

}
