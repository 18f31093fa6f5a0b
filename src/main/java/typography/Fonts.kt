package typography

import com.renviren.android.satellitetracker.app.R

/** The fonts of the flight screens' tabs. */
object Fonts {
    val bold = R.font.ftr_bold
    val regular = R.font.ftr_regular
}
