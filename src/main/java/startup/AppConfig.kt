package startup

import android.graphics.drawable.Drawable

/**
 * Splash design. Colours are colour values, fonts and animations resource ids; 0 or null keeps the
 * layout's own look.
 */
open class AppConfig {
    /** Title and body fonts (font resource ids, 0 = none). */
    class Fonts(private val titleFont: Int = 0, private val bodyFont: Int = 0) {
        fun getTitleFont(): Int = titleFont

        fun getBodyFont(): Int = bodyFont
    }

    open fun getAppIcon(): Drawable? = null

    /** Icon edge in dp; 0 keeps the layout size. */
    open fun getAppIconSize(): Int = 0

    open fun getStatusBarColor(): Int = 0

    open fun isLightStatusBar(): Boolean = false

    open fun getNavigationBarColor(): Int = 0

    open fun isLightNavigationBar(): Boolean = false

    open fun getAppNameColor(): Int = 0

    /** Text size in sp; 0 keeps the layout size. */
    open fun getAppNameSize(): Int = 0

    open fun getAppNameFont(): Int = 0

    open fun getFonts(): Fonts = Fonts()

    open fun isAppNameAllCaps(): Boolean = false

    open fun isAppNameMultiline(): Boolean = false

    open fun isAppNameFirstWordBold(): Boolean = false

    open fun getProgressColor(): Int = 0

    open fun getLoadingTextColor(): Int = 0

    open fun getLoadingTextFont(): Int = 0

    open fun getLoadingAnimation(): Int = 0

    open fun getBackgroundImage(): Drawable? = null

    open fun getBottomImage(): Drawable? = null
}
