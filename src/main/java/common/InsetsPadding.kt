/*
 * Extensions that grow a view's top or bottom padding, or its top margin, by the system bar insets
 * each time insets are dispatched. Each one records the starting value once, when called, and adds
 * the current bar size to that base, so repeated dispatches never stack.
 */
package common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// тут мы сейвим размеры отступов (top, bottom)
fun View.applyWindowInsets(applyTop: Boolean = true, applyBottom: Boolean = true) {
    // Read before the listener is set, so a 16px padding with a 24px bar gives 40 on every pass
    // instead of growing each time.
    val initialTop = paddingTop
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) {
            v: View,
            insets: WindowInsetsCompat ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // A disabled side keeps whatever padding the view currently has.
        val topPadding = if (applyTop) initialTop + bars.top else v.paddingTop
        val bottomPadding = if (applyBottom) initialBottom + bars.bottom else v.paddingBottom
        v.setPadding(v.paddingLeft, topPadding, v.paddingRight, bottomPadding)
        insets
    }
}

fun View.applyTopMarginInset() {
    val baseMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            val newMargin = baseMargin + bars.top
            // Reassigning layoutParams requests a new layout, so it is skipped when the margin
            // already matches.
            if (it.topMargin != newMargin) {
                it.topMargin = newMargin
                v.layoutParams = it
            }
        }
        // Insets are returned unconsumed so they keep propagating.
        insets
    }
}

/** Pads a dedicated inset view by the system bars. */
fun View.applyInsetsPadding() = applyWindowInsets()
