/*
 * Holds tutorial design choices set through chained apply-setters and exposes them as overrides of
 * TutorialDesign's open properties. Most colour setters resolve the resource to a colour value at
 * once. textColor instead keeps the resource id and resolves it each time the textColor getter is
 * read, so both the id and the value are available. Margins and the button corner radius are
 * converted from dp with the context's display metrics on each read. styleButton applies the
 * stored next-button colour and title font to a given button.
 */
package design

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/** Builds the tutorial design from resources. */
class TutorialDesignBuilder(private val context: Context) : TutorialDesign() {
    private var style = DesignStyle.CLASSIC
    private var progressCount = 1
    private var gradient: Drawable? = null
    private var buttonColor = 0
    /**
     * Holds the resource id, not a colour value; 0 means no text colour was set.
     */
    private var textColorRes = 0
    private var dotsColor = 0
    private var textFont = 0

    /** Title and text appearance of the pages (colour values, sizes in sp, font ids). */
    var titleColor = 0
        private set
    var titleSize = 0
        private set
    var titleFont = 0
        private set
    var textSize = 0
        private set

    fun style(style: DesignStyle): TutorialDesignBuilder = apply { this.style = style }

    fun progressCount(count: Int): TutorialDesignBuilder = apply { progressCount = count }

    fun gradient(@ColorRes startColor: Int, @ColorRes endColor: Int): TutorialDesignBuilder = apply {
        gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(color(startColor), color(endColor)),
        )
    }

    fun nextButtonColor(@ColorRes color: Int): TutorialDesignBuilder = apply { buttonColor = color(color) }

    fun titleColor(@ColorRes color: Int): TutorialDesignBuilder = apply { titleColor = color(color) }

    fun textColor(@ColorRes color: Int): TutorialDesignBuilder = apply { textColorRes = color }

    fun titleSize(sp: Int): TutorialDesignBuilder = apply { titleSize = sp }

    fun textSize(sp: Int): TutorialDesignBuilder = apply { textSize = sp }

    fun titleFont(@FontRes font: Int): TutorialDesignBuilder = apply { titleFont = font }

    fun textFont(@FontRes font: Int): TutorialDesignBuilder = apply { textFont = font }

    fun dotsColor(@ColorRes color: Int): TutorialDesignBuilder = apply { dotsColor = color(color) }

    private fun color(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    override val type: DesignStyle get() = style
    override val indicatorCount: Int get() = progressCount
    override val background: Drawable? get() = gradient
    override val textColorResId: Int get() = textColorRes
    /**
     * Resolves on each read, and with no resource set it answers 0 rather than calling getColor on
     * id 0.
     */
    override val textColor: Int get() = if (textColorRes == 0) 0 else color(textColorRes)
    override val typography: Typography get() = Typography(textFont)
    override val indicatorColor: Int get() = dotsColor
    /**
     * The dots colour is also used as colorPrimary, the colour of the loading dots.
     */
    override val colorPrimary: Int get() = dotsColor
    /**
     * 16 dp is converted to pixels and truncated, e.g. 48 at a density of 3.0.
     */
    override val horizontalMargin: Int get() = dp(16f)
    override val topMargin: Int get() = dp(16f)

    /** Rounded button in the next-button colour, text in the title font. */
    override fun styleButton(button: TextView) {
        // With no next-button colour set, the button keeps its own background; otherwise a 24 dp
        // corner radius gives it rounded ends.
        if (buttonColor != 0) {
            button.background = GradientDrawable().apply {
                cornerRadius = dp(24f).toFloat()
                setColor(buttonColor)
            }
        }
        if (titleFont != 0) button.typeface = ResourcesCompat.getFont(context, titleFont)
    }
}
