package design

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import com.google.android.material.progressindicator.LinearProgressIndicator

/** Makes the story progress bars of the tutorial. */
object IndicatorFactory {
    /** A bar sharing its row equally with its siblings; [thicknessDp] thick, in [color]. */
    @JvmStatic
    fun create(context: Context, thicknessDp: Int, color: Int): LinearProgressIndicator {
        val px = { dp: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt() }
        return LinearProgressIndicator(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = px(2f)
                marginEnd = px(2f)
            }
            max = 100
            trackThickness = px(thicknessDp.toFloat())
            trackCornerRadius = px(thicknessDp / 2f)
            setIndicatorColor(color)
            trackColor = ColorUtils.setAlphaComponent(color, 80)
        }
    }
}
