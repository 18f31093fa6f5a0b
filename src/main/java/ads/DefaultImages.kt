package ads

import com.renviren.android.satellitetracker.app.R

/** Icons of the open-app dialog: the app is installed, or not yet. */
object DefaultImages {
    @JvmField val installedImage = R.drawable.open_app_installed
    @JvmField val notInstalledImage = R.drawable.open_app_not_installed
}
