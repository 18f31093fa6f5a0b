package ads

import java.io.Serializable

/** Describes an ad placement: the remote-config key that switches it on and the load timeout. */
open class AdUnit(private val enableKey: String?) : Serializable {
    var timeoutMillis: Int = 0
        private set

    fun getEnableKey(): String? = enableKey

    open fun withTimeout(timeoutMillis: Int): AdUnit {
        this.timeoutMillis = timeoutMillis
        return this
    }
}
