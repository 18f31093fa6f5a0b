package com.renviren.android.satellitetracker.app.flight_tracker.models.schedule;

import android.os.Parcel;

/** A flight of an airport's timetable: the schedules API answers the same record as the delays API. */
public class Response extends com.renviren.android.satellitetracker.app.flight_tracker.models.delay.Response {

    public final static Creator<Response> CREATOR = new Creator<Response>() {

        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    protected Response(Parcel in) {
        super(in);
    }

    public Response() {}
}
