/*
 * Suspending function object that returns its Boolean argument unchanged.
 */
package app.splash

class BooleanPassthrough : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean {
        return value
    }
}
