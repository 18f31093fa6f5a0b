package listeners

/** Told when the route-times dialog was closed. */
interface RouteTimeDialogListener {
    fun onDialogDismissed()
}
