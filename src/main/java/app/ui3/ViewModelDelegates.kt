/*
 * Requests runtime permissions. If every permission is already granted, the listener gets
 * onGranted at once and no dialog is shown. Otherwise TedPermission asks the user and its result
 * is passed on to this object's own listener. The application context of the latest request is
 * kept so that hasPermissions can check later without being given a context.
 */
package app.ui3

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.gun0912.tedpermission.PermissionListener as TedPermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import core.AppContextHolder

/** Runtime permissions through TedPermission, for [PermissionUtils]. */
internal object ViewModelDelegates {
    /**
     * Callers implement this rather than TedPermission's listener, and the denied list reaches
     * them as a mutable copy.
     */
    internal interface PermissionListener {
        fun onGranted()

        fun onDenied(deniedPermissions: MutableList<String>)
    }

    /** The application context of the last request; before any, the app holder's. */
    private var appContext: Context? = null

    internal fun requestPermissions(context: Context, permissions: Array<String>, listener: PermissionListener) {
        requestPermissionsWithRationale(context, permissions, listener, false)
    }

    /** Asks for [permissions]; with [showRationale] the user first reads why they are needed. */
    internal fun requestPermissionsWithRationale(
        context: Context,
        permissions: Array<String>,
        listener: PermissionListener,
        showRationale: Boolean
    ) {
        appContext = context.applicationContext
        // all on an empty array is true, so a request for no permissions calls onGranted at once.
        if (permissions.all { granted(context, it) }) {
            listener.onGranted()
            return
        }
        val builder = TedPermission.create()
            .setPermissionListener(object : TedPermissionListener {
                override fun onPermissionGranted() = listener.onGranted()

                override fun onPermissionDenied(deniedPermissions: List<String>) =
                    listener.onDenied(deniedPermissions.toMutableList())
            })
            .setPermissions(*permissions)
        // The rationale is added only on request; without it TedPermission goes straight to the
        // system prompt.
        if (showRationale) builder.setRationaleMessage(context.getString(resources.R.string.st_permission_rationale))
        builder.check()
    }

    internal fun hasPermissions(vararg permissions: String): Boolean {
        // Uses the holder's context when no request has been made yet. With neither context it
        // returns false even for no permissions, although with a context an empty list returns
        // true.
        val context = appContext ?: AppContextHolder.getInstance()?.getContext() ?: return false
        return permissions.all { granted(context, it) }
    }

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
