package base

/** The tracker screen's name for [BaseSatelliteFragment]. */
typealias BaseTrackerFragment = BaseSatelliteFragment
