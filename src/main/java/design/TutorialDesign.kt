package design

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Tutorial design values; colours are colour values, fonts resource ids (0 = none). */
open class TutorialDesign {
    class Typography(val fontResId: Int = 0)

    open val type: DesignStyle = DesignStyle.CLASSIC

    /** Number of story progress bars (pages per group). */
    open val indicatorCount: Int = 1

    open val background: Drawable? = null

    /** Button text colour as resource (0 = none) and as value. */
    open val textColorResId: Int = 0
    open val textColor: Int = 0

    open val typography: Typography = Typography()

    open val useAlternateImage: Boolean = false

    /** Pages (1-based) that never show the native ad; null or empty = none. */
    open val nativePageIds: List<Int>? = null

    /** Thickness of the story progress bars in dp. */
    open val indicatorStyle: Int = 3

    open val indicatorColor: Int = 0
    open val horizontalMargin: Int = 0
    open val topMargin: Int = 0

    /** Colour of the loading dots. */
    open val colorPrimary: Int = 0

    open fun styleButton(button: TextView) {}
}
