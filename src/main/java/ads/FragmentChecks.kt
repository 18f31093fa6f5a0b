package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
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
}

fun dp(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

fun mainIntent(context: Context, target: Class<*>?): Intent = FragmentChecks.intentFor(context, target)
