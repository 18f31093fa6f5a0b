package com.renviren.android.satellitetracker.app.satellite_tracker.models

/** A place on earth: latitude and longitude in degrees, altitude in metres. */
data class STGeoPos(val lat: Double, val lon: Double, val alt: Double, val name: String)
