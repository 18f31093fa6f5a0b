package pending

import android.app.Activity

/**
 * The flight search asked for by the bottom bar's centre button: the button marks it pending and runs the
 * action the flight-inquiry screen queued last; a flight-inquiry screen that opens while it is pending
 * shows the search at once.
 */
object PendingDialogs {
    private var pending = false
    private var action: (() -> Unit)? = null

    /** A new flight tracker starts with nothing pending and nothing queued. */
    fun register(activity: Activity) {
        pending = false
        action = null
    }

    fun setPending(value: Boolean) {
        pending = value
    }

    fun hasPending(): Boolean = pending

    /** Queues the action the centre button runs; a later call replaces it. */
    fun enqueue(block: () -> Unit) {
        action = block
    }

    fun pendingAction(): (() -> Unit)? = action

    /** Remote-config key of the flight tracker's interstitial interval (seconds). */
    fun remoteKey(): String = "flight_tracker_inters_interval"
}
