package app.ui3

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorRes
import utils.ActivityUtils
import androidx.core.graphics.ColorUtils
import common.ColorResolver
import jp.wasabeef.blurry.Blurry

object AdController {
    /**
     * Clears the effect from the activity's decor view, unless the activity is no longer usable.
     */
    fun release(activity: Activity?) {
        if (activity == null) return
        if (ActivityUtils.isActivityInvalid(activity)) return

        // Does nothing for an unusable activity, so its window is never touched.
        dismissFromWindow(activity.window)
    }

    /**
     * Clears the effect applied to the provided ViewGroup.
     */
    internal fun dismissFrom(viewGroup: ViewGroup) {
        Blurry.delete(viewGroup)
    }

    /**
     * Clears the effect from the decor view of the supplied window.
     */
    internal fun dismissFromWindow(window: Window?) {
        (window?.decorView as? ViewGroup)?.let { dismissFrom(it) }
    }

    /**
     * Convenience helper using the system dark gray tint.
     */
    fun prepare(activity: Activity?) {
        if (activity == null) return
        showAd(activity, android.R.color.darker_gray)
    }

    /**
     * Defaults are bgAlpha 100, blur radius 20 and sampling 4. A null color skips the tint.
     */
    fun showAd(activity: Activity, @ColorRes backgroundColor: Int?, bgAlpha: Int = 100, blurRadius: Int = 20, blurSampling: Int = 4) {
        if (ActivityUtils.isActivityInvalid(activity)) return

        showOnWindow(activity, activity.window, backgroundColor, bgAlpha, blurRadius, blurSampling)
    }

    internal fun showOnView(context: Context, target: ViewGroup, @ColorRes backgroundColor: Int?, bgAlpha: Int, blurRadius: Int, blurSampling: Int) {
        if (ActivityUtils.isContextInvalid(context)) return

        // A target with zero width or height is skipped. No retry waits for it to gain a size.
        if (target.width == 0 || target.height == 0) return
        // Posted through the view's queue, so the effect is built on the UI thread after the
        // current work.
        target.post {
            blurOnto(backgroundColor, context, blurRadius, blurSampling, target, bgAlpha)
        }
    }

    internal fun showOnWindow(context: Context, window: Window?, @ColorRes backgroundColor: Int?, bgAlpha: Int, blurRadius: Int, blurSampling: Int) {
        if (ActivityUtils.isContextInvalid(context)) return

        val decorView = window?.decorView ?: return
        // A decor view that is not a ViewGroup is ignored.
        if (decorView is ViewGroup) {
            showOnView(context, decorView, backgroundColor, bgAlpha, blurRadius, blurSampling)
        }
    }

    private fun blurOnto(@ColorRes backgroundColor: Int?, context: Context, blurRadius: Int, blurSampling: Int, target: ViewGroup, bgAlpha: Int) {
        // With a null color only radius and sampling are set, and the default background is kept.
        if (backgroundColor == null) {
            Blurry.with(context).radius(blurRadius).sampling(blurSampling).onto(target)
        } else {
            // The resolved color is paired with bgAlpha exactly as the caller passed it.
            val targetBgColor = ColorResolver.getColor(context, backgroundColor)
            Blurry.with(context)
                .radius(blurRadius).sampling(blurSampling)
                .color(ColorUtils.setAlphaComponent(targetBgColor, bgAlpha))
                .onto(target)
        }
    }

    /** Removes the effect again (the rating flow's name for [release]). */
    fun showAd(activity: Activity?) = release(activity)

    /** Applies the tinted effect (the rating flow's name for [showAd]). */
    fun loadAd(activity: Activity, @ColorRes backgroundColor: Int, bgAlpha: Int) = showAd(activity, backgroundColor, bgAlpha)
}
