package dialog

/** What the user chose in a CommonDialog. */
interface DialogListener {
    fun onLeftClicked()
    fun onRightClicked()
    fun onCloseClicked()
}
