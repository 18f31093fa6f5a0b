package popup

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import dialog.DialogBuilder

/**
 * The yes/no wording of [DialogBuilder]: "yes" is its right button, "no" its left one, the image
 * its top area; the background colour dims the screen behind the dialog.
 */
class DialogStyle(context: Context) {
    val builder = DialogBuilder(context)

    /** Dim behind the dialog, 0..100 percent ([activeColor] black is the dim colour itself). */
    var dimPercent: Int? = null
        private set

    fun setBackgroundColor(@ColorRes activeColor: Int, opacity: Int) = apply { dimPercent = opacity }

    fun setMessageTextColor(@ColorRes textColor: Int) = apply { builder.setMessageColor(textColor) }

    fun setYesTextColor(@ColorRes textColor: Int) = apply { builder.setRightTextColor(textColor) }

    fun setNoTextColor(@ColorRes textColor: Int) = apply { builder.setLeftTextColor(textColor) }

    fun setYesBackground(@DrawableRes drawable: Int) = apply { builder.setRightBackground(drawable) }

    fun setNoBackground(@DrawableRes drawable: Int) = apply { builder.setLeftBackground(drawable) }

    fun setImageBackground(@DrawableRes drawable: Int) = apply { builder.setTopBackground(drawable) }
}
