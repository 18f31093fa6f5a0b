package themes

import com.renviren.android.satellitetracker.app.R

/** The flight screens' full-screen dialogs (pickers, flight search, route times). */
val DialogThemes.fullScreenDialog: Int get() = R.style.FtrFullScreenDialog
