package listeners

/** Told when the route-times dialog was closed. */
interface NavigationHelper {
    fun onDialogDismissed()
}
