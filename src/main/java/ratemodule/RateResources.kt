/*
 * Groups the rate prompt's generated resource ids by kind (view ids, layouts, strings, animations,
 * colours and a dimension), so the rating code can refer to them from one package.
 */
package ratemodule

import com.renviren.android.satellitetracker.app.R

/**
 * View ids that the rating code looks up inside the rate dialog layouts.
 */
object RateIds {
    val image = R.id.rate_image
    val title = R.id.rate_title
    val ratingBar = R.id.rate_rating_bar
    val yes = R.id.rate_yes
    val no = R.id.rate_no
    val close = R.id.rate_close
    val container = R.id.rate_container
}

object RateLayouts {
    val rating = R.layout.dialog_rate
    val store = R.layout.dialog_rate_store
}

object RateStrings {
    val rateNeutral = R.string.rate_neutral
    val rateGood = R.string.rate_good
    val thanksToast = R.string.rate_thanks
}

object RateAnims {
    val scaleIn = R.anim.rate_scale_in
    val scaleOut = R.anim.rate_scale_out
}

object RateColors {
    val gradientStart = R.color.rate_gradient_start
    val gradientEnd = R.color.rate_gradient_end
}

object RateDimens {
    val buttonRadius = R.dimen.rate_button_radius
}
