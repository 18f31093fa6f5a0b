package com.renviren.android.satellitetracker.app.satellite_tracker.utilities

/** Where the satellite list goes after a choice; the codes are those of [SatelliteListType]. */
enum class ViewMode(val value: Int) {
    NONE(0),
    TRACKER(1),
    MAP_VIEW(2),
    AR_VIEW(3);

    companion object {
        fun fromValue(value: Int): ViewMode = values().firstOrNull { it.value == value } ?: NONE
    }
}
