package ratelisteners

import android.view.View
import com.willy.ratingbar.BaseRatingBar

/** What the rating dialog reports to its manager. */
interface RateListener {
    fun onNotNow()
    fun onSubmit()
    fun onRated(baseRatingBar: BaseRatingBar?, ratingValue: Float, fromUser: Boolean, yesView: View?)
}
