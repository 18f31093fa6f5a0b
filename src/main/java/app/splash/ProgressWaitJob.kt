/*
 * Suspending job that reads the splash screen's maximum wait and shows fetch progress for that
 * long, ignoring the scope it receives.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope

class ProgressWaitJob(private val splash: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val maxWaitMillis = splash.getMaxWaitMillis()
        splash.showFetchProgressFor(maxWaitMillis)
    }
}
