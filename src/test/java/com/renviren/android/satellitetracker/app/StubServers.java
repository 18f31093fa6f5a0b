package com.renviren.android.satellitetracker.app;

import flight.FlightStubServer;
import otherapps.OtherAppsStubServer;
import satellite.SatelliteStubServer;

/** Starts and stops the stub servers of stubs/ on 127.0.0.1, at the ports the app's base URLs name. */
final class StubServers {
    private StubServers() {}

    static void startAll() {
        SatelliteStubServer.start();
        FlightStubServer.start();
        OtherAppsStubServer.start();
    }

    static void stopAll() {
        SatelliteStubServer.stop();
        FlightStubServer.stop();
        OtherAppsStubServer.stop();
    }
}
