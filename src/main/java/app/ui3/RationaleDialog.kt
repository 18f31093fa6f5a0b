package app.ui3

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.location.LocationRequest

internal object RationaleDialog {
    private fun handleResolution(callback: d.c_2<d.g_2>?, locationSettingsTask: qd.l_2<*>) {
        if (!locationSettingsTask.p()) {
            // Location settings are not satisfied, prompt the user
            val exception = locationSettingsTask.k()
            // Status code 6: the user can resolve the problem
            if (exception is oc.b_2 && exception.b() == 6) {
                val resolvableApiException = exception as oc.b_2
                val resolution = oc.j_2(resolvableApiException.a())
                val intent: IntentSender? = resolution.c()?.intentSender
                // If there is no intent sender or no resolvable failure, the callback is never
                // called, so the caller gets no signal.
                if (intent != null) {
                    val request = d.g_2.a_2(intent).b(Intent()).c(0, 0).a()
                    callback?.a(request)
                }
            }
        }
    }

    internal fun requestEnableLocation(activity: Activity, callback: d.c_2<d.g_2>?) {
        // The builder's constructor takes the interval in milliseconds, here 30000 ms, which is 30
        // s.
        val locationRequest = LocationRequest.Builder(30000).c(5000).build()
        val settingsRequestBuilder = hd.d_2.a_2().a(locationRequest).c(true)
        val client = hd.c_2.a(activity)
        val builder = settingsRequestBuilder.b()
        val locationSettingsTask = client.b(builder)
        // The resolution check runs when the settings task completes, not during this call.
        locationSettingsTask.c { task -> handleResolution(callback, task) }
    }
}
