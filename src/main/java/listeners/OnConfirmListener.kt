package listeners

/** Called when the user confirms a [dialogs.ConfirmDialog]. */
interface OnConfirmListener {
    fun onConfirm()
}
