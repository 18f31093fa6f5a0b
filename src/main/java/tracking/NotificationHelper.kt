package tracking

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import util.LogTracker

/** Asks for the notification permission (Android 13+) and reports the answer. */
object NotificationHelper {
    interface Callback {
        fun onResult(granted: Boolean)
    }

    /**
     * Calls back at once when the permission is not needed or already granted; otherwise asks the
     * user and calls back with the answer. [force] asks even when the user declined before.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, callback: Callback, force: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.onResult(true)
            return
        }
        val host = activity as? ComponentActivity
        if (host == null || (!force && activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))) {
            callback.onResult(false)
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = host.activityResultRegistry.register("notification_permission", ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            callback.onResult(granted)
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Notes a granted permission (reminders can be shown from now on). */
    @JvmStatic
    fun onPermissionGranted(context: Context) {
        LogTracker.logEvent(context, "notification_permission_granted", null)
    }

    @JvmStatic
    fun request(activity: Activity, callback: Callback, force: Boolean) = requestPermission(activity, callback, force)
}
