/*
 * Runs the AppLovin setup from a coroutine and suspends until a Boolean result arrives.
 */
package com.renviren.android.satellitetracker.app.base.activities

import applovin.ApplovinHelper
import kotlin.coroutines.suspendCoroutine

internal class ApplovinAsyncCheck(
    private val activity: BaseStartActivity,
    private val key: String,
    private val startTime: Long
) {

    /**
     * The coroutine stays suspended until cont, handed to ApplovinCompleteRunnable, is resumed.
     */
    suspend operator fun invoke(): Boolean = suspendCoroutine { cont ->

        ApplovinHelper.initialize(
            activity,
            key,
            ApplovinCompleteRunnable(
                startTime,
                activity,
                cont
            )
        )
    }
}
