/*
 * Lets an activity's content draw under the status bar. The layout flags extend it behind the bar,
 * the translucent flag is cleared and the bar colour is set to transparent.
 */
package systembars

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Lays the screen out under a transparent status bar. */
fun Activity.makeStatusBarTransparent() {
    window?.let { window ->
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
