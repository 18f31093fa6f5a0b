/*
 * Marks the end of the Applovin step of the splash. Posted to the main looper, it measures the
 * time since the given start, logs it as "time2" through LogTracker and Logcat, and then resumes
 * the waiting coroutine with true.
 */
package com.renviren.android.satellitetracker.app.base.activities

import android.os.Bundle
import android.util.Log
import app.ui3.LogTracker
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ApplovinCompleteRunnable(
    private val startTimeMillis: Long,
    private val baseStartActivity: BaseStartActivity,
    private val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        val bundle = Bundle()

        val endTime = Calendar.getInstance().timeInMillis
        val elapsedTime = endTime - startTimeMillis

        bundle.putLong("time2", elapsedTime)

        LogTracker.logEvent(
            baseStartActivity,
            "Applovin init completed.",
            bundle
        )

        Log.d("MYM_Splash_Async", "Applovin init completed. time = $elapsedTime")
        // A continuation may be resumed only once, so each instance must run a single time.
        continuation.resume(true)
    }

}
