package ads

import com.renviren.android.satellitetracker.app.R

/** Colours of the open-app dialog's button gradient. */
object DrawableIds {
    @JvmField val openButtonBackground = R.color.open_app_button
}
