package app.ui3

import app.R
import app.util.ActivityUtils
import j7.w_2

internal class ThemedDialogConfig {

    companion object Factory {
        // Slide directions are mirrored for right-to-left layouts
        fun createBuilder(): w_2.a_2 {
            // Each call builds a new builder, so the right-to-left check uses the layout direction
            // at the time of the call.
            return w_2.a_2()
                .b(if (ActivityUtils.isRtl()) R.anim.slide_in_left else R.anim.slide_in_right)
                .c(if (ActivityUtils.isRtl()) R.anim.slide_out_right else R.anim.slide_out_left)
                .e(if (ActivityUtils.isRtl()) R.anim.slide_in_right else R.anim.slide_in_left)
                .f(if (ActivityUtils.isRtl()) R.anim.slide_out_left else R.anim.slide_out_right)
        }
    }
}
