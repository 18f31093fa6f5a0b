/*
 * Builds NavOptions that fade in and out on every forward and back step. setPopUpTo can pop the
 * back stack up to a destination, and inclusive also pops that destination.
 */
package animations

import androidx.navigation.NavOptions

/** Builds navigation options with the page fade and an optional pop-up-to. */
object NavAnimations {
    fun builder(): Builder = Builder()

    class Builder {
        private val options = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .setPopEnterAnim(android.R.anim.fade_in)
            .setPopExitAnim(android.R.anim.fade_out)

        fun setPopUpTo(destinationId: Int, inclusive: Boolean): Builder {
            options.setPopUpTo(destinationId, inclusive)
            return this
        }

        fun build(): NavOptions = options.build()
    }
}
