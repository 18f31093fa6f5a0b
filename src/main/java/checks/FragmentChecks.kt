package checks

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether a context, activity or fragment can still be used for UI work. The satellite screens
 * call these under several names (utils, helpers, extensions, common.FragmentChecks); all lead here.
 */
object FragmentChecks {
    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean = context == null

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isFragmentInvalid(fragment: Fragment): Boolean =
        !fragment.isAdded || fragment.isDetached || fragment.context == null || isActivityInvalid(fragment.activity)

    @JvmStatic
    fun isUnavailable(activity: Activity?): Boolean = isActivityInvalid(activity)

    /** True when Google Play services can serve the maps on this device. */
    @JvmStatic
    fun isGooglePlayServicesAvailable(activity: Activity?): Boolean {
        if (activity == null) return false
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
    }
}
