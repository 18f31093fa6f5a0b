package tracker

import com.renviren.android.satellitetracker.app.R

/** Layouts the flight dialogs inflate by hand. */
object Layouts {
    val routeTimeDialog = R.layout.ftr_dialog_route_time
}
