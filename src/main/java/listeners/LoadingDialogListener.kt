package listeners

/** Outcome of a [dialogs.LoadingDialog]: it ran to the end, or the user dismissed it first. */
interface LoadingDialogListener {
    fun onDismissed()

    fun onCompleted()
}
