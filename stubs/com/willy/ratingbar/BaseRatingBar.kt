// Stand-in for the SimpleRatingBar library's BaseRatingBar (com.willy.ratingbar, not served): a row of
// star images; a tap on a star sets the rating and tells the OnRatingChangeListener.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null
    @DrawableRes private var emptyRes: Int = android.R.drawable.btn_star_big_off
    @DrawableRes private var filledRes: Int = android.R.drawable.btn_star_big_on
    private val stars = mutableListOf<ImageView>()
    private var value: Float = 0f

    var numStars: Int = 5
        set(count) {
            field = count
            buildStars()
        }

    var rating: Float
        get() = value
        set(newRating) = update(newRating, false)

    init {
        orientation = HORIZONTAL
        buildStars()
    }

    private fun buildStars() {
        removeAllViews()
        stars.clear()
        for (i in 0 until numStars) {
            val star = ImageView(context)
            star.contentDescription = "star ${i + 1}"
            // Only a click on a star changes the rating here; the real bar also follows a drag
            // across the stars.
            star.setOnClickListener { update((i + 1).toFloat(), true) }
            addView(star, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            stars += star
        }
        refresh()
    }

    private fun update(newRating: Float, fromUser: Boolean) {
        value = newRating.coerceIn(0f, numStars.toFloat())
        refresh()
        listener?.onRatingChange(this, value, fromUser)
    }

    private fun refresh() {
        stars.forEachIndexed { i, star -> star.setImageResource(if (i < value) filledRes else emptyRes) }
    }

    fun setEmptyDrawableRes(@DrawableRes res: Int) {
        emptyRes = res
        refresh()
    }

    fun setFilledDrawableRes(@DrawableRes res: Int) {
        filledRes = res
        refresh()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }
}
