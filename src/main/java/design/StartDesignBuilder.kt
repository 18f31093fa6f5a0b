/*
 * Collects splash-screen colours and drawables through chained setters that resolve resource ids
 * at once, and answers the AppConfig getters from those stored values. Each setter returns the
 * same builder, so calls can be chained in any order. A getter whose setter was never called
 * answers 0 or null. The app name and the loading text share one colour, and the status bar colour
 * is taken from the gradient's start colour.
 */
package design

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import startup.AppConfig

/** Builds the splash design from colour and drawable resources. */
class StartDesignBuilder(private val context: Context) : AppConfig() {
    private var background: Drawable? = null
    /**
     * Holds a resolved colour value, not a resource id, and is read by both the app-name and the
     * loading-text getters.
     */
    private var textColor = 0
    private var loadingColor = 0
    private var bottomImage: Drawable? = null
    private var statusBarColor = 0

    /** Top-to-bottom gradient behind the splash; the status bar takes the first colour. */
    fun gradient(@ColorRes startColor: Int, @ColorRes endColor: Int): StartDesignBuilder {
        val start = ContextCompat.getColor(context, startColor)
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(start, ContextCompat.getColor(context, endColor)),
        )
        // Only gradient sets the status bar colour, so without it getStatusBarColor answers 0.
        statusBarColor = start
        return this
    }

    /** Colour of the app name and the loading text. */
    fun textColor(@ColorRes color: Int): StartDesignBuilder {
        textColor = ContextCompat.getColor(context, color)
        return this
    }

    /** Colour of the progress indicators. */
    fun loadingColor(@ColorRes color: Int): StartDesignBuilder {
        loadingColor = ContextCompat.getColor(context, color)
        return this
    }

    fun bottomImage(@DrawableRes image: Int): StartDesignBuilder {
        bottomImage = ContextCompat.getDrawable(context, image)
        return this
    }

    override fun getStatusBarColor(): Int = statusBarColor

    override fun getAppNameColor(): Int = textColor

    override fun getLoadingTextColor(): Int = textColor

    override fun getProgressColor(): Int = loadingColor

    override fun isAppNameFirstWordBold(): Boolean = true

    override fun getBackgroundImage(): Drawable? = background

    override fun getBottomImage(): Drawable? = bottomImage
}
