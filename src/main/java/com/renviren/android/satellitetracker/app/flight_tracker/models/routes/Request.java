package com.renviren.android.satellitetracker.app.flight_tracker.models.routes;

import android.os.Parcel;

/** The request echo of the routes API: the same record as the airlines API's. */
public class Request extends com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.Request {

    public static final Creator<Request> CREATOR = new Creator<Request>() {

        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    public Request() {
    }

    protected Request(Parcel in) {
        super(in);
    }
}
