package startup

import ads.AdManager
import android.app.Activity
import android.widget.LinearLayout
import java.io.Serializable

/** A native ad prepared on the splash and shown by the tutorial ("tutorial_native" extra). */
class NativeTutorialAd(
    val adUnitId: String,
    @Transient private val listener: AdManager.Listener?,
) : Serializable {
    fun attachTo(activity: Activity, layout: LinearLayout) {
        listener?.onLayoutReady(activity, layout)
    }
}
