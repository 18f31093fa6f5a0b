/*
 * Shows a cancelable progress dialog and posts a delayed completion on the main looper. Whichever
 * comes first, the timeout or a user cancel, decides which callbacks run. The completed flag and
 * the removal of the pending post keep the two outcomes apart, so only one is reported. Both the
 * DialogCallback and the LoadingDialogListener are read at the moment the outcome happens.
 */
package dialogs

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import callbacks.DialogCallback
import listeners.LoadingDialogListener
import resources.R

/**
 * A short "loading" wait before a gated action: after [DURATION_MS] it closes and reports
 * completion; closed early by the user it reports the dismissal. The listener may be set after
 * [show].
 */
@Suppress("DEPRECATION")
class LoadingDialog(private val activity: Activity) {
    private var callback: DialogCallback? = null
    private var listener: LoadingDialogListener? = null
    private var dialog: ProgressDialog? = null
    private var completed = false
    private val handler = Handler(Looper.getMainLooper())

    fun setCallback(callback: DialogCallback) {
        this.callback = callback
    }

    fun setListener(listener: LoadingDialogListener) {
        this.listener = listener
    }

    fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        val progress = ProgressDialog(activity)
        progress.setMessage(activity.getString(R.string.st_loading))
        progress.setCancelable(true)
        progress.setOnCancelListener {
            if (!completed) {
                // Drops the pending completion so that onConfirm and onCompleted never follow a
                // cancel.
                handler.removeCallbacksAndMessages(null)
                callback?.onCancel()
                listener?.onDismissed()
            }
        }
        progress.show()
        dialog = progress
        handler.postDelayed({
            completed = true
            // The callbacks still run when the activity is gone; only the dismiss is skipped.
            if (!activity.isFinishing && !activity.isDestroyed) progress.dismiss()
            callback?.onConfirm()
            listener?.onCompleted()
        }, DURATION_MS)
    }

    companion object {
        const val DURATION_MS = 1500L
    }
}
