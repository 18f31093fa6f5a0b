/*
 * Shows an AlertDialog with a single positive button. The button calls whatever listener is stored
 * at click time, so a listener set after show still receives the confirmation.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import listeners.OnConfirmListener

/** A title, a message and one confirm button; the listener may be set after [show]. */
class ConfirmDialog(
    private val activity: Activity,
    private val title: String,
    private val message: String,
    private val button: String
) {
    private var listener: OnConfirmListener? = null
    private var dialog: AlertDialog? = null

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun show() {
        // No dialog is built for a finishing or destroyed activity, and dismiss then acts only on
        // an earlier dialog, if there is one.
        if (activity.isFinishing || activity.isDestroyed) return
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button) { _, _ -> listener?.onConfirm() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
