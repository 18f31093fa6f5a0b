/*
 * Asks Google Play services whether the device's location settings satisfy a location request.
 * When they do not and the user can fix it, it launches the system resolution prompt through the
 * supplied launcher. requestEnableLocation starts the asynchronous check, and handleResolution
 * runs when that check completes.
 */
package app.ui3

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task

internal object RationaleDialog {
    private fun handleResolution(callback: ActivityResultLauncher<IntentSenderRequest>?, locationSettingsTask: Task<*>) {
        // A successful check does nothing, and so does a failure that is not resolvable or has no
        // intent; in those cases the launcher receives nothing.
        if (!locationSettingsTask.isSuccessful) {
            // Location settings are not satisfied, prompt the user
            val exception = locationSettingsTask.exception
            // Status code 6: the user can resolve the problem
            if (exception is ResolvableApiException && exception.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                val resolution = ResolvableApiException(exception.status)
                val intent: IntentSender? = resolution.resolution?.intentSender
                if (intent != null) {
                    // The fill-in intent is empty and both flag arguments are zero, so the
                    // resolution intent is launched as it is.
                    val request = IntentSenderRequest.Builder(intent).setFillInIntent(Intent()).setFlags(0, 0).build()
                    callback?.launch(request)
                }
            }
        }
    }

    internal fun requestEnableLocation(activity: Activity, callback: ActivityResultLauncher<IntentSenderRequest>?) {
        // The 30,000 ms interval and 5,000 ms minimum interval only describe the request whose
        // settings are checked; no location updates are started here.
        val locationRequest = LocationRequest.Builder(30000).setMinUpdateIntervalMillis(5000).build()
        val settingsRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(activity)
        val builder = settingsRequestBuilder.build()
        val locationSettingsTask = client.checkLocationSettings(builder)
        locationSettingsTask.addOnCompleteListener { task -> handleResolution(callback, task) }
    }
}
