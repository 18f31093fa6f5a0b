/*
 * Builds drawables from resources. Plain drawables are loaded through AppCompat and can be
 * mirrored for right-to-left layouts. Gradients are built from several color resources, each
 * resolved to a color value first.
 */
package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import utils.ActivityUtils
import androidx.appcompat.content.res.AppCompatResources

object BackgroundFactory {

    fun create(context: Context?, @DrawableRes id: Int, enableRTL: Boolean = false): Drawable? {
        // A zero resource id or a null context returns null before any lookup.
        if (id == 0) return null
        if (context == null) return null
        val drawable = AppCompatResources.getDrawable(context, id)
        return if (enableRTL && ActivityUtils.isLayoutRtl(context)) {
            mirrorDrawable(drawable)
        } else {
            drawable
        }
    }

    private fun mirrorDrawable(drawable: Drawable?): Drawable? {
        val mirroredDrawable = drawable?.mutate()
        // Only bitmap drawables are flipped, and only on Android 12 and later; other drawables
        // come back unmirrored.
        if (mirroredDrawable is BitmapDrawable && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val bitmap = mirroredDrawable.bitmap
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            // The x scale of -1 flips the bitmap horizontally into a new bitmap of the same width
            // and height.
            val mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            mirroredDrawable.bitmap = mirrored
        }
        return drawable
    }

    fun createGradient(context: Context, radius: Float, vararg colorRes: Int): GradientDrawable? {
        return gradient(context, radius, GradientDrawable.Orientation.TL_BR, *colorRes)
    }
    fun createBackground(context: Context?, @DrawableRes id: Int): Drawable? = create(context, id)

    fun gradient(
        context: Context,
        radius: Float?,
        orientation: GradientDrawable.Orientation,
        vararg colorRes: Int
    ): GradientDrawable? {
        var colors = colorRes.map { color -> ColorResolver.getColor(context, color) }.toIntArray()
        if (colors.isEmpty()) return null
        // A single color is doubled, so [red] becomes [red, red] and gives a flat fill; no colors
        // at all returns null.
        if (colors.size == 1) colors = intArrayOf(colors[0], colors[0])
        return GradientDrawable().apply {
            setColors(colors)
            // A null radius leaves the corner radius unset; createGradient always passes a radius
            // and fixes the orientation to top-left to bottom-right.
            radius?.let { setCornerRadius(it) }
            this.orientation = orientation
        }
    }
}
