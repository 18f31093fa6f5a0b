package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * Combines the two splash state flows and suspends until the first matching combined value.
 */
class StateCollector(private val splash: SplashActivity) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return combine(
            splash.getMinDelayElapsedFlow(),
            splash.getDataReadyFlow(),
            CombineFlagsContinuation(),
        ).first(FlagContinuation())
    }
}
