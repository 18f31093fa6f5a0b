package common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

object DrawableResolver {
    /** A solid colour resource as the window's background. */
    fun resolveDrawable(context: Context, @ColorRes res: Int): Drawable = ColorResolver.resolveDrawable(context, res)
}
