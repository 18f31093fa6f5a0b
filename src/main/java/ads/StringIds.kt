package ads

import com.renviren.android.satellitetracker.app.R

/** Texts of the open-app dialog. */
object StringIds {
    @JvmField val openText = R.string.open_app_open
    @JvmField val installText = R.string.open_app_install
}
