package com.renviren.android.satellitetracker.app.prinerel

import android.app.Activity
import features.FeatureFlags
import prinerel.sdk.base.PrineRel

/** Starts the PrineRel ad SDK. */
object PrineRelInitializer {
    /** Initialises the SDK with the app id from remote config [appIdKey], then runs [runnable]. */
    @JvmStatic
    fun afterInit(activity: Activity, appIdKey: String, runnable: Runnable) {
        val appId = FeatureFlags.remoteConfig().getString(appIdKey)
        PrineRel.getInstance().initialize(activity, appId, runnable)
    }
}
