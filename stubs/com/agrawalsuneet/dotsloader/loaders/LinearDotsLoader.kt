// Stand-in for the dots loader library's LinearDotsLoader (not served): a plain view drawing three dots
// in the selected and shadow colours.
package com.agrawalsuneet.dotsloader.loaders

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws three still dots with no animation, unlike the library's loader, which animates them.
 */
class LinearDotsLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedColor = Color.WHITE
    private var firstShadowColor = Color.LTGRAY
    private var secondShadowColor = Color.GRAY

    fun setSelectedColor(color: Int) { selectedColor = color; invalidate() }

    fun setFirstShadowColor(color: Int) { firstShadowColor = color; invalidate() }

    fun setSecondShadowColor(color: Int) { secondShadowColor = color; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colors = intArrayOf(selectedColor, firstShadowColor, secondShadowColor)
        val radius = minOf(height / 2f, width / 6f)
        for (i in colors.indices) {
            paint.color = colors[i]
            canvas.drawCircle(width / 6f * (2 * i + 1), height / 2f, radius * 0.8f, paint)
        }
    }
}
