/*
 * Wraps location and notification permission requests behind a single boolean callback and hands
 * the actual asking and checking to ViewModelDelegates. Each request first checks the platform
 * version. Below the level where the permission must be requested at runtime, it reports granted
 * at once without asking. The check methods follow the same version rule and need no context.
 */
package app.ui3

import android.content.Context
import android.util.Log
import tracking.NotificationHelper

internal object PermissionUtils {
    internal fun interface PermissionCallback {
        fun onResult(granted: Boolean)
    }

    internal fun requestLocationPermission(context: Context, callback: PermissionCallback?) {
        // From Android 6 on, fine and coarse location are requested together; earlier versions get
        // an empty array.
        val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        } else {
            emptyArray()
        }

        // An empty array means there is nothing to request at runtime, so the callback gets true
        // without any prompt.
        if (permissions.isEmpty()) {
            callback?.onResult(true)
            return
        }

        ViewModelDelegates.requestPermissions(
            context,
            permissions,
            object : ViewModelDelegates.PermissionListener {
                override fun onGranted() {
                    callback?.onResult(true)
                }

                // The list of denied permissions is not passed on; the callback only ever sees
                // false.
                override fun onDenied(deniedPermissions: MutableList<String>) {
                    callback?.onResult(false)
                }
            },
        )
    }

    /**
     * Check if location permissions are granted.
     */
    internal fun hasLocationPermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ViewModelDelegates.hasPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        } else {
            true
        }
    }

    /**
     * Request notification permission (Android 13+).
     */
    internal fun requestNotificationPermission(context: Context, callback: PermissionCallback?, isShowRationaleDialog: Boolean) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ViewModelDelegates.requestPermissionsWithRationale(
                context,
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                object : ViewModelDelegates.PermissionListener {
                    override fun onGranted() {
                        // The notification helper is told about the grant before the caller's
                        // callback runs.
                        NotificationHelper.onPermissionGranted(context)
                        callback?.onResult(true)
                    }

                    override fun onDenied(deniedPermissions: MutableList<String>) {
                        callback?.onResult(false)
                    }
                },
                isShowRationaleDialog
            )
        } else  {
            // Below Android 13, notifications need no runtime grant, so the result is true with no
            // prompt.
            Log.d("MYM_PermissionUtils", "not need for post notification permission")
            callback?.onResult(true)
        }
    }

    /**
     * Check if notification permission is granted.
     */
    internal fun hasNotificationPermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ViewModelDelegates.hasPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }
    }
}
