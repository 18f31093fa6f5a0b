package utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import features.FeatureFlags
import java.util.Locale

/** Checks whether screens can still be used, and small screen actions. */
object ActivityUtils {
    // ---- activity / context / fragment state ----

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity?): Boolean = isDestroyed(activity)

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = isDestroyed(activity)

    @JvmStatic
    fun isActivityUnavailable(activity: Activity?): Boolean = isDestroyed(activity)

    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean = isDestroyed(activity)

    @JvmStatic
    fun isFinishingActivity(activity: Activity?): Boolean = isDestroyed(activity)

    @JvmStatic
    fun isUnusable(activity: Activity?): Boolean = isDestroyed(activity)

    /** Null, or a context whose activity is finishing or destroyed. */
    @JvmStatic
    fun isInvalid(context: Context?): Boolean {
        var c = context ?: return true
        while (c is ContextWrapper) {
            if (c is Activity) return isDestroyed(c)
            c = c.baseContext ?: return false
        }
        return false
    }

    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isContextUnavailable(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isContextGone(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isContextDetached(context: Context?): Boolean = isInvalid(context)

    /** Null, not added, detached or removing, or its activity is gone. */
    @JvmStatic
    fun isFragmentUnavailable(fragment: Fragment?): Boolean =
        fragment == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving || isDestroyed(fragment.activity)

    @JvmStatic
    fun isFragmentGone(fragment: Fragment?): Boolean = isFragmentUnavailable(fragment)

    @JvmStatic
    fun isFragmentDetached(fragment: Fragment?): Boolean = isFragmentUnavailable(fragment)

    // ---- layout direction ----

    @JvmStatic
    fun isLayoutRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

    // ---- actions ----

    @JvmStatic
    fun openUrl(activity: Activity?, url: String) {
        if (isDestroyed(activity)) return
        try {
            activity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no browser installed
        }
    }

    /** Opens the store page of [packageName], in the store app if there is one, else on the web. */
    @JvmStatic
    fun openStore(context: Context, packageName: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            } catch (ignored: ActivityNotFoundException) {
                // neither a store nor a browser
            }
        }
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?, view: View?) {
        if (isDestroyed(activity) || view == null) return
        view.requestFocus()
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Pending-intent flags for an intent nobody may change. */
    @JvmStatic
    fun immutableFlags(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    // ---- entitlement ----

    @JvmStatic
    fun isSubscribed(activity: Activity?): Boolean = FeatureFlags.isSubscribed()

    @JvmStatic
    fun isPremium(context: Context?): Boolean = FeatureFlags.isPremium()

    /** A running trial grants the premium access level, so it reads as the entitlement. */
    @JvmStatic
    fun isTrialActive(fragment: Fragment?): Boolean = FeatureFlags.isPremium()

    // ---- flag lists ----

    /** True when no flag in the list is set. */
    @JvmStatic
    fun isEmpty(flags: List<Boolean>): Boolean = flags.none { it }

    @JvmStatic
    fun allTrue(flags: List<Boolean>): Boolean = flags.all { it }
}
