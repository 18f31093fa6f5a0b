package navigation

import androidx.navigation.NavOptions
import animations.NavAnimations

/** Navigation options between the satellite screens. */
object AdSpec {
    /** Page-to-page move: the new screen fades in, back fades it out. */
    @JvmField
    val PAGE_TO_PAGE: NavOptions? = NavAnimations.builder().build()
}
