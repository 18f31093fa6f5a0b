/*
 * Resolves a colour resource id to a packed colour int through ContextCompat and, for backgrounds,
 * wraps that colour in a ColorDrawable.
 */
package common

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour resources to colour values, and to flat drawables of that colour. */
object ColorResolver {
    /**
     * The other four members call this one, so all five give the same value and throw the same way
     * for an unknown id.
     */
    fun getColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)
    fun resolve(context: Context, @ColorRes res: Int): Int = getColor(context, res)
    fun resolveColor(context: Context, @ColorRes res: Int): Int = getColor(context, res)
    fun color(context: Context, @ColorRes res: Int): Int = getColor(context, res)
    fun resolveDrawable(context: Context, @ColorRes res: Int): Drawable = ColorDrawable(getColor(context, res))
}
