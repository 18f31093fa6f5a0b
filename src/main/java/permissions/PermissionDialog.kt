/*
 * Shows a dialog with a transparent window background, built from a layout with primary, secondary
 * and close views. The host activity must also implement Listener, and it receives the button
 * choices.
 */
package permissions

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import caltarix.R

/** The paywall's "before you go" dialog: the weekly plan, or a look at the special offer. */
object PermissionDialog {

    interface Listener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    fun <T> show(activity: T) where T : Activity, T : Listener {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_paywall_before_go)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.before_go_primary).setOnClickListener {
            // Each button dismisses the dialog before notifying, so the host's action runs with
            // the dialog already closed. The close view only dismisses and reports nothing.
            dialog.dismiss()
            activity.onPrimaryAction()
        }
        dialog.findViewById<View>(R.id.before_go_secondary).setOnClickListener {
            dialog.dismiss()
            activity.onSecondaryAction()
        }
        dialog.findViewById<View>(R.id.before_go_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
