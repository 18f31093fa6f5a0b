package com.renviren.android.satellitetracker.app.satellite_tracker.models

/**
 * Where a satellite is at [time] as seen from the observer: look angles (degrees), sub-satellite
 * point (degrees), altitude and range (km), range rate (km/s), orbital period (minutes).
 */
data class STSatelliteMapData(
    val name: String,
    val noradId: Int,
    val azimuth: Double,
    val elevation: Double,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val range: Double,
    val rangeRate: Double,
    val orbitalPeriod: Double,
    val aboveHorizon: Boolean,
    val time: Long
)
