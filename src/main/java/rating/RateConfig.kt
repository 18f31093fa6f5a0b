/*
 * Holds the rate prompt's look as a process-wide singleton. Builder keeps the dim colour and
 * alpha, and build() creates the config, copies those two values in and publishes it as the
 * instance that getInstance() returns. Until build() runs, getInstance() returns null, and each
 * later build() replaces the instance. The other fields start at 0 or null and are set directly on
 * the instance. getRemoteMinRating reads the store threshold from remote config.
 */
package rating

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import app.remoteconfig.RemoteConfigHelper

/** The rate prompt's settings, built once by the application; the dialogs read them. */
class RateConfig private constructor(val application: Application) {

    /** Colour of the dim laid behind the dialogs, and its alpha. */
    var dimColor: Int? = null
    var dimAlpha: Int = 100
    var titleRes: Int = 0
    var containerRes: Int = 0
    var emptyStarRes: Int = 0
    var filledStarRes: Int = 0
    var imageResources: IntArray? = null
    var backgroundDrawable: Drawable? = null
    var backgroundRes: Int = 0
    var yesTextColor: Int = 0
    var buttonDrawable: Drawable? = null
    var buttonRes: Int = 0
    var noTextColor: Int = 0
    var titleTextColor: Int = 0
    var selectedImageRes: Int = 0
    var gradientColor: Int? = null
    var solidColor: Int? = null

    class Builder(private val application: Application) {
        private var color: Int? = null
        /**
         * Starts at 100, like dimAlpha, so a build() without setColor keeps alpha 100 and leaves
         * dimColor null.
         */
        private var alpha: Int = 100

        fun setColor(@ColorRes color: Int, alpha: Int) = apply {
            this.color = color
            this.alpha = alpha
        }

        fun build(): RateConfig = RateConfig(application).also {
            it.dimColor = color
            it.dimAlpha = alpha
            instance = it
        }
    }

    companion object {
        const val MIN_RATING_KEY = "rate_min_star"
        private const val DEFAULT_MIN_RATING = 4
        private var instance: RateConfig? = null

        @JvmStatic
        fun getInstance(): RateConfig? = instance

        /** Stars from which the user is sent to the store (remote, 1..5). */
        @JvmStatic
        fun getRemoteMinRating(): Int {
            val remote = RemoteConfigHelper.getInstance().getLong(MIN_RATING_KEY).toInt()
            // Any value outside 1..5 falls back to 4. For example, remote 0 or 7 gives 4, and
            // remote 3 gives 3.
            return if (remote in 1..5) remote else DEFAULT_MIN_RATING
        }
    }
}
