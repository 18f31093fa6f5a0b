package app.splash

/** Returns the given flag unchanged. */
internal class FlagContinuation : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean = value
}
