package com.renviren.android.satellitetracker.app.flight_tracker.models.schedule;

import java.io.Serializable;

/** The "agent" object of the API's request echo; the app reads none of its fields. */
public class Agent implements Serializable {
}
