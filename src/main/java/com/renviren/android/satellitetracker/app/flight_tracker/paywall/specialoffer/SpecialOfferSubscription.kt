package com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer

import features.FeatureFlags

/** The special offer only concerns users without the subscription. */
internal fun isNotSubscribed(): Boolean = !FeatureFlags.isSubscribed()
