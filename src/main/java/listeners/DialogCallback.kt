package listeners

/** Told when a dialog was closed. */
interface DialogCallback {
    fun onDismiss()
}
