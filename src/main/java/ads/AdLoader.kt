/*
 * Base class for an ad source driven by an AdHelper owner: the owner hands in a request id and
 * itself, and a subclass supplies load, isAvailable and show. Failures go through fail, which
 * logs, stops any pending timeout and, on the owner's activity UI thread, reports the request as
 * not initialized and then calls the owner's show. An optional timeout, set with withTimeout and
 * armed with startTimeout on the main looper, calls fail with "timeout" when it expires. fail and
 * reset both disarm it.
 */
package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

@Suppress("unused")
abstract class AdLoader {
    private var adUnitId: String? = null
    private var tag: String? = null
    /**
     * Passed back to the owner in onAdapterInitialized so the owner can tell which request failed.
     */
    internal var requestId = 0
    internal var owner: AdHelper? = null
    internal var loaded = false
    /**
     * Milliseconds. Zero or less means startTimeout arms nothing.
     */
    private var timeout = 0

    // Posted with the timeout delay and run when the time limit is reached
    private val timeoutTask = Runnable { fail("timeout") }

    fun onHostCreated() {
    }

    fun onHostPaused() {
    }

    fun onHostResumed() {
    }

    abstract fun load()

    abstract fun isAvailable(): Boolean

    /**
     * Reports a load failure to the owner.
     */
    fun fail(error: String) {
        Log.e(owner?.tag, "$tag error :$error")
        // Removes the pending timeout first, so a failure reported by a subclass is not followed
        // by a second "timeout" failure.
        cancelTimeout()
        // With no owner or no activity, the failure is only logged and the owner is never
        // notified.
        val activity: Activity? = getActivity()
        activity?.runOnUiThread(Runnable {
            owner?.onAdapterInitialized(
                requestId,
                false
            )
            owner?.show()
        })
    }

    protected fun getActivity(): Activity? {
        return owner?.activity
    }

    val name: String?
        get() = tag

    val unitId: String?
        get() = adUnitId

    fun isLoaded(): Boolean {
        return loaded
    }

    fun logError(message: String) {
        Log.e(owner?.tag, "$tag: $message")
    }

    fun logVerbose(message: String) {
        Log.v(owner?.tag, "$tag: $message")
    }

    /**
     * Reset the internal state of the module
     */
    open fun reset() {
        cancelTimeout()
    }

    fun setRequestId(requestId: Int) {
        this.requestId = requestId
    }

    fun setOwner(owner: AdHelper?) {
        this.owner = owner
    }

    /**
     * Timeout in milliseconds
     */
    fun withTimeout(timeout: Int): AdLoader {
        // Values from 1 to 2999 only produce a warning and are still stored. For example, 5 is
        // kept as 5 ms, not 5 seconds.
        if (1 <= timeout && timeout < 3000) {
            Log.w(
                "ADM",
                "$tag: You should pass timeout in milliseconds. AdHelper recommend timeout longer than 3000 ms."
            )
        }
        this.timeout = timeout
        return this
    }

    private var handler: Handler? = null

    fun startTimeout() {
        if (timeout <= 0) return
        // Bound to the main looper, so timeoutTask and therefore fail run on the main thread.
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed(timeoutTask, timeout.toLong())
    }

    private fun cancelTimeout() {
        // The null check lets cancelTimeout be called repeatedly, from fail and reset, without
        // effect after the first call.
        if (handler != null) {
            handler!!.removeCallbacks(timeoutTask)
            handler = null
        }
    }

    /**
     * Shows the ad.
     */
    abstract fun show(sectionId: String?)
}
