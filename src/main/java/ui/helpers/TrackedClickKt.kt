package ui.helpers

import android.os.Bundle
import android.view.View
import util.LogTracker

/** Plain click listener that first logs [eventName]. */
fun View.setTrackedClickListener(eventName: String, bundle: Bundle? = null, listener: View.OnClickListener) {
    setOnClickListener { view ->
        LogTracker.logEvent(view.context, eventName, bundle)
        listener.onClick(view)
    }
}

/** Click action that first logs [eventName]. */
fun View.onClickWithEvent(eventName: String, bundle: Bundle? = null, action: () -> Unit) =
    setTrackedClickListener(eventName, bundle) { action() }
