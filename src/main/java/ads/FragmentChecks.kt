package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Calendar

/** Small checks and helpers for screens. */
object FragmentChecks {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dp(context, dp.toFloat())

    /** An intent for [target], or an empty intent when no class is given. */
    @JvmStatic
    fun intentFor(context: Context, target: Class<*>?): Intent =
        if (target == null) Intent() else Intent(context, target)

    /** Whether [millis] falls on today's date (local time). */
    @JvmStatic
    fun isToday(millis: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** Whether the activity still hosts any fragment. */
    @JvmStatic
    fun isAttached(activity: Activity): Boolean =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.isNotEmpty() == true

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

fun dp(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

fun mainIntent(context: Context, target: Class<*>?): Intent = FragmentChecks.intentFor(context, target)
