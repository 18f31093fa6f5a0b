package calibration

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import resources.R

/** Tells the user how to calibrate the compass; the listener runs when the dialog closes. */
class AppDialog(private val activity: Activity) {
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.st_calibrate_title)
            .setMessage(R.string.st_calibrate_message)
            .setPositiveButton(R.string.st_ok, null)
            .setOnDismissListener { listener?.invoke() }
            .show()
    }
}
