/*
 * Passes no and then yes to CommonDialog as its left and right buttons. CommonDialog's left, right
 * and close clicks are then mapped onto onNo, onYes and onDismissed.
 */
package popup

import android.app.Activity
import androidx.annotation.StringRes
import dialog.CommonDialog
import dialog.DialogListener

/** A yes/no question on [CommonDialog]: its right button answers yes, its left one no. */
class ConfirmationDialog(
    activity: Activity,
    private val style: DialogStyle?,
    @StringRes title: Int?,
    @StringRes message: Int,
    @StringRes yes: Int,
    @StringRes no: Int
) : CommonDialog(activity, style?.builder, title, message, no, yes) {

    fun setListener(listener: ConfirmationDialogListener) {
        setListener(object : DialogListener {
            override fun onLeftClicked() = listener.onNo()

            override fun onRightClicked() = listener.onYes()

            override fun onCloseClicked() = listener.onDismissed()
        })
    }

    override fun show() {
        super.show()
        // The percent is clamped before scaling: 150 becomes 100 and gives a dim amount of 1.0,
        // while 40 gives 0.4.
        style?.dimPercent?.let { window?.setDimAmount(it.coerceIn(0, 100) / 100f) }
    }
}
