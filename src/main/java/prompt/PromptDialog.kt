package prompt

import android.app.Activity
import app.rate.RateManager
import rating.RatingDialogListener

/** The rate prompt shown on some clicks of the satellite shell; [onDone] runs once it is over. */
class PromptDialog(private val activity: Activity, private val onDone: () -> Unit) {

    fun show(fromRemote: Boolean) {
        RateManager(activity, object : RatingDialogListener {
            override fun onRatingDone(rated: Boolean, late: Boolean, rating: Int) {
                onDone()
            }
        }).showRateDialog(fromRemote)
    }
}
