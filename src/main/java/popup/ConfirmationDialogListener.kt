package popup

/** The answer to a [ConfirmationDialog]. */
interface ConfirmationDialogListener {
    fun onYes()

    fun onNo()

    fun onDismissed()
}
