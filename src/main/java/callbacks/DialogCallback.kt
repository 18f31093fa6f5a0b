package callbacks

/** Outcome of a [dialogs.LoadingDialog] as the map and AR screens read it. */
interface DialogCallback {
    fun onConfirm()

    fun onCancel()
}
