package ratelisteners

import android.view.View
import com.willy.ratingbar.b_2

/** What the rating dialog reports to its manager. */
interface RateListener {
    fun onNotNow()
    fun onSubmit()
    fun onRated(baseRatingBar: b_2?, ratingValue: Float, fromUser: Boolean, yesView: View?)
}
