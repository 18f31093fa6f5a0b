package dialog

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ui.BaseOptions
import common.BackgroundFactory
import common.ColorResolver

/**
 * DialogBuilder
 *
 * Fluent configuration builder used by CommonDialog.
 *
 * Responsibilities:
 * - Control visual appearance (background, text colors, sizes, fonts)
 * - Configure the optional dimmed backdrop behind the dialog
 * - Expose icon, image, and bottom view visibility
 */
class DialogBuilder(context: Context): BaseOptions<DialogBuilder>(context) {

    /** Top background. */
    private var topBackground: Drawable? = null

    /** Bottom background. */
    private var bottomBackground: Drawable? = null

    /** Visibility of the bottom view. */
    private var dividerVisible: Boolean = true

    /** Title text color. */
    private var titleColor: Int? = null

    /** Message text color. */
    private var messageColor: Int? = null

    /** Title text size. */
    private var titleTextSize: Int = 0

    /** Message text size. */
    private var messageTextSize: Int = 0

    /** Title font resource. */
    private var titleFont: Int = 0

    /** Message font resource. */
    private var messageFont: Int = 0

    /** Left button background. */
    private var leftBackground: Drawable? = null

    /** Right button background. */
    private var rightBackground: Drawable? = null

    /** Left button text color. */
    private var leftTextColor: Int? = null

    /** Right button text color. */
    private var rightTextColor: Int? = null

    /** Close icon resource. */
    private var iconRes: Int? = null

    /** Close icon visibility. */
    private var iconVisible: Boolean = true

    /** Main image resource. */
    private var imageRes: Int? = null

    /** Colour resource of the optional dimmed backdrop. */
    private var dimColor: Int? = null

    /** Alpha of the backdrop colour. */
    private var dimAlpha = 100

    /**
     * Dims the screen behind the dialog with [color] at [alpha].
     */
    fun setDim(@ColorRes color: Int, alpha: Int) = apply {
        dimAlpha = alpha
        dimColor = color
    }

    fun setTopBackground(@DrawableRes resId: Int) = apply {
        topBackground = BackgroundFactory.create(context, resId)
    }

    fun setMessageColor(@ColorRes colorId: Int) = apply {
        messageColor = colorId
    }

    fun setLeftBackground(@DrawableRes resId: Int) = apply {
        leftBackground = BackgroundFactory.create(context, resId)
    }

    fun setRightBackground(@DrawableRes resId: Int) = apply {
        rightBackground = BackgroundFactory.create(context, resId)
    }

    fun setLeftTextColor(@ColorRes colorId: Int) = apply {
        leftTextColor = colorId
    }

    fun setRightTextColor(@ColorRes colorId: Int) = apply {
        rightTextColor = colorId
    }

    fun getDimAlpha() = dimAlpha
    fun getDimColor() = dimColor
    fun isDividerVisible() = dividerVisible
    fun getIconRes() = iconRes
    fun isIconVisible() = iconVisible
    fun getBottomBackground() = bottomBackground
    fun getTopBackground() = topBackground
    fun getLeftBackground() = leftBackground
    fun getLeftTextColor() = leftTextColor?.let { ColorResolver.resolve(context, it) }
    fun getMessageTextSize() = messageTextSize
    fun getMessageFont() = messageFont
    fun getMessageColor() = messageColor?.let { ColorResolver.resolve(context, it) }
    fun getRightBackground() = rightBackground
    fun getRightTextColor() = rightTextColor?.let { ColorResolver.resolve(context, it) }
    fun getTitleFont() = titleFont
    fun getTitleTextSize() = titleTextSize
    fun getTitleColor() = titleColor?.let { ColorResolver.resolve(context, it) }
    fun getImageRes() = imageRes
}
