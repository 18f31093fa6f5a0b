/*
 * Holds notification-prompt session state and an Activity extension that lets content draw behind
 * a transparent status bar.
 */
package app.window

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

internal val sessionKey = "notification_ask_session"
internal var askShown = false
internal var onAskDismiss: (() -> Unit)? = null

fun Activity.hideSystemBars() {
    // This assignment replaces any earlier visibility flags rather than adding to them.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    val attrs = window.attributes
    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
    window.attributes = attrs
    window.statusBarColor = Color.TRANSPARENT
}
