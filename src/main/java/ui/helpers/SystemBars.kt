/*
 * Window helpers that activities call on themselves. They give an edge-to-edge layout under a
 * transparent status bar, an immersive variant that also hides the navigation bar, a back-press
 * callback that logs an event, and a navigation bar colour with a matching icon appearance. Each
 * window helper returns without change when the activity has no window.
 */
package ui.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import util.LogTracker
import util.WindowFlags

fun Activity.setEdgeToEdge() {
    val window = window ?: return
    // Assigning systemUiVisibility replaces any flags set earlier rather than adding to them.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    // statusBarColor takes effect only when the translucent status flag is clear, so the flag is
    // cleared before the colour is set.
    WindowFlags.setFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    window.statusBarColor = Color.TRANSPARENT
}

fun ComponentActivity.addBackPressTracking(context: Context, event: String, bundle: Bundle?) {
    // The callback is tied to this activity's lifecycle. While it is the latest enabled callback,
    // back presses only log the event and do not close the activity.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LogTracker.logEvent(context, event, bundle)
            }
        },
    )
}


fun Activity.setImmersiveEdgeToEdge() {
    val window = window ?: return

    // Sticky immersive mode lets a swipe show the hidden navigation bar for a short time, after
    // which it hides again on its own.
    window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )

    WindowFlags.setFlag(
        this,
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        false,
    )

    window.statusBarColor = Color.TRANSPARENT
}

@SuppressLint("ObsoleteSdkInt")
fun Activity.setNavigationBarColor(
    @ColorRes colorRes: Int,
    lightIcons: Boolean = false,
) {
    val window = window ?: return
    window.navigationBarColor = ContextCompat.getColor(this, colorRes)

    // When lightIcons is true the light navigation bar appearance is turned on, through the insets
    // controller from Android 11 and through the legacy flag from Android 8. Below Android 8 the
    // appearance is left unchanged.
    if (lightIcons) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    } else {
        // Clearing uses a mask-only appearance call from Android 11 and the inverted legacy flag
        // from Android 6.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }
}
