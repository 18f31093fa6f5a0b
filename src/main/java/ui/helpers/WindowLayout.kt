/*
 * Makes a window fill its parent both ways and hides the status bar, letting content draw beneath
 * it with stable insets.
 */
package ui.helpers

import android.view.View
import android.view.ViewGroup
import android.view.Window

fun Window.setFullScreenLayout() {
    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_FULLSCREEN
}
