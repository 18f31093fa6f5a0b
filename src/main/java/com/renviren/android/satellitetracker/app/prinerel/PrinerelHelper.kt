package com.renviren.android.satellitetracker.app.prinerel

import android.app.Activity
import prinerel.sdk.base.PrineRel

/** (Re)starts the PrineRel ad SDK from a screen and reports whether it is ready. */
object PrinerelHelper {
    /** Starts the SDK unless it already runs ([force] starts it again); [onDone] gets (ready, error). */
    @JvmStatic
    fun initialize(activity: Activity, force: Boolean, onDone: (Boolean, String?) -> Unit) {
        val sdk = PrineRel.getInstance()
        if (sdk.isInitialized() && !force) {
            onDone(true, null)
            return
        }
        PrineRelInitializer.afterInit(activity, "prinerel_app_id") {
            onDone(sdk.isInitialized(), if (sdk.isInitialized()) null else "no app id")
        }
    }
}
