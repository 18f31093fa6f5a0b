/*
 * Static helpers that the ad screens call from Kotlin or Java. They register the activity with the
 * ad SDK, route back presses to an event log, and colour the status or navigation bar. Both bar
 * setters write the colour straight to the window and then share setLight, which switches the
 * bar's icon appearance according to the platform version.
 */
package ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import prinerel.sdk.base.PrineRel
import ui.helpers.addBackPressTracking

/** Screen set-up shared by the ad-showing screens: ad SDK host and system bars. */
object AdsInitializer {
    /** Makes [activity] the ad SDK's current host. */
    @JvmStatic
    fun setup(activity: Activity) {
        PrineRel.getInstance().setLauncherActivity(activity)
    }

    /**
     * Alias of setup, kept for callers that use this name.
     */
    @JvmStatic
    fun initialize(activity: Activity) = setup(activity)

    /** Back presses are logged as [event] and otherwise ignored. */
    @JvmStatic
    fun trackBackPress(activity: ComponentActivity, context: Context, event: String, bundle: Bundle?) {
        activity.addBackPressTracking(context, event, bundle)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, lightBar: Boolean) {
        activity.window.statusBarColor = color
        setLight(activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, lightBar)
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, color: Int, lightBar: Boolean) {
        activity.window.navigationBarColor = color
        setLight(activity, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, lightBar)
    }

    @Suppress("DEPRECATION")
    private fun setLight(activity: Activity, appearance: Int, legacyFlag: Int, light: Boolean) {
        // From Android 11 the insets controller sets or clears only the given appearance bit,
        // which is passed as the mask. Older versions toggle the matching legacy flag in
        // systemUiVisibility and leave the other flags as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController?.setSystemBarsAppearance(if (light) appearance else 0, appearance)
        } else {
            val decor = activity.window.decorView
            decor.systemUiVisibility =
                if (light) decor.systemUiVisibility or legacyFlag else decor.systemUiVisibility and legacyFlag.inv()
        }
    }
}
