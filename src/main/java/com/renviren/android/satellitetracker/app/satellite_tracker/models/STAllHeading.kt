package com.renviren.android.satellitetracker.app.satellite_tracker.models

/** The device heading before and after the last sensor event, degrees 0..360 from north. */
data class STAllHeading(val previous: Float, val current: Float)
