package ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Base of the fluent option builders of dialogs: the window background; [T] is the concrete builder. */
abstract class BaseOptions<T : BaseOptions<T>>(val context: Context) {
    @DrawableRes
    private var backgroundRes: Int? = null

    @ColorRes
    private var backgroundColorRes: Int? = null

    @Suppress("UNCHECKED_CAST")
    fun setBackground(@DrawableRes res: Int): T {
        backgroundRes = res
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun setBackgroundColor(@ColorRes res: Int): T {
        backgroundColorRes = res
        return this as T
    }

    open fun getBackground(): Drawable? = backgroundRes?.let { ContextCompat.getDrawable(context, it) }

    /** Background colour as a colour resource. */
    fun getBackgroundColor(): Int? = backgroundColorRes

    fun getDrawable(): Drawable? = getBackground()

    fun getColor(): Int? = backgroundColorRes
}
