/*
 * Builds Navigation component options that slide screens horizontally, with the pop animations
 * running opposite to the forward ones.
 */
package app.ui3

import app.R
import utils.ActivityUtils
import androidx.navigation.NavOptions

internal class ThemedDialogConfig {

    companion object Factory {
        // Slide directions are mirrored for right-to-left layouts
        fun createBuilder(): NavOptions.Builder {
            // Direction is read when the builder is created, so a builder kept across a layout
            // direction change keeps its old slides.
            return NavOptions.Builder()
                .setEnterAnim(if (ActivityUtils.isRtl()) R.anim.slide_in_left else R.anim.slide_in_right)
                .setExitAnim(if (ActivityUtils.isRtl()) R.anim.slide_out_right else R.anim.slide_out_left)
                .setPopEnterAnim(if (ActivityUtils.isRtl()) R.anim.slide_in_right else R.anim.slide_in_left)
                .setPopExitAnim(if (ActivityUtils.isRtl()) R.anim.slide_out_left else R.anim.slide_out_right)
        }
    }
}
