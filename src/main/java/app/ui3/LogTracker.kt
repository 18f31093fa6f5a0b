package app.ui3

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal object LogTracker {
    internal fun logEvent(context: Context, eventString: String, param: Bundle? = null) {
        // A null param logs the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(eventString, param)
    }
}
