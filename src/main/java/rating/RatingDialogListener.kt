package rating

/** Told how the rate prompt ended: whether the store prompt was taken, whether the user declined, and the stars. */
interface RatingDialogListener {
    fun onRatingDone(rated: Boolean, late: Boolean, rating: Int)
}
