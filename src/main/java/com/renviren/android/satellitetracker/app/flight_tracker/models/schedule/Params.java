package com.renviren.android.satellitetracker.app.flight_tracker.models.schedule;

import java.io.Serializable;

/** The "params" object of the API's request echo; the app reads none of its fields. */
public class Params implements Serializable {
}
