package app.splash

/** Combines two flags; true only when both are set. */
internal class CombineFlagsContinuation : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean = first && second
}
