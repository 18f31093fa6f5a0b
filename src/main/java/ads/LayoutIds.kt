package ads

import com.renviren.android.satellitetracker.app.R

/** Layouts of the cross-promotion screens. */
object LayoutIds {
    @JvmField val ourApps = R.layout.activity_our_apps
    @JvmField val openAppDialog = R.layout.dialog_open_app
}
