package app.ui

import android.view.View
import android.view.ViewGroup
import r3.d1_2
import r3.g2_2

// тут мы сейвим размеры отступов (top, bottom)
fun View.applyInsetPadding(applyTop: Boolean = true, applyBottom: Boolean = true) {
    // Padding is read once here, so each later callback adds to the original value rather than to
    // padding it already set.
    val initialTop = paddingTop
    val initialBottom = paddingBottom
    d1_2.C0(this) {
            v: View,
            insets: g2_2 ->
        val bars = insets.g(g2_2.o_2.i())
        // When a side is not applied, its current padding is kept as is.
        val topPadding = if (applyTop) initialTop + bars.b else v.paddingTop
        val bottomPadding = if (applyBottom) initialBottom + bars.d else v.paddingBottom
        v.setPadding(v.paddingLeft, topPadding, v.paddingRight, bottomPadding)
        insets
    }
}

fun View.applyTopMarginInset() {
    // The base margin is captured once; it is 0 when the layout params carry no margins.
    val baseMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    d1_2.C0(this) { v, insets ->
        val bars = insets.g(g2_2.o_2.i())
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            val newMargin = baseMargin + bars.b
            // Layout params are reassigned only on change, so an unchanged margin does not request
            // a new layout.
            if (it.topMargin != newMargin) {
                it.topMargin = newMargin
                v.layoutParams = it
            }
        }
        insets
    }
}
