/*
 * Suspending job that reads the splash screen's minimum delay and animates progress for that long,
 * ignoring the scope it receives.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope

class ProgressDelayJob(private val splash: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val minDelayMillis = splash.getMinDelayMillis()
        splash.animateProgressFor(minDelayMillis)
    }
}
