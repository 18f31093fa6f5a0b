package com.renviren.android.satellitetracker.app.satellite_tracker.utilities

/** The screen that asked the satellite list for a choice; its code goes in "fragment_key". */
enum class SatelliteListType(private val code: Int) {
    TRACKER(1),
    MAP_VIEW(2),
    AR_VIEW(3);

    fun code(): Int = code
}
