package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import java.io.Serializable

/** The ads of the main screens, handed from screen to screen as the "ads" extra. */
interface AdManager : Serializable {
    /** Host callbacks; every method has an empty default. */
    interface Listener {
        fun onLayoutReady(activity: Activity, layout: LinearLayout?) {}

        fun onBannerLoaded(activity: Activity?, view: LinearLayout?) {}

        fun onBannerHidden(activity: Activity?, view: LinearLayout?) {}

        fun showInterstitial(activity: Activity?, useCase: String?, runnable: Runnable?, interstitialKey: String?, showFirst: Boolean) {
            runnable?.run()
        }
    }

    fun loadHomeAd(activity: Activity, container: ViewGroup?)

    fun loadTrackerAd(activity: Activity, container: ViewGroup?)

    fun showBanner(activity: Activity, container: ViewGroup?)

    /** Shows an interstitial if allowed; [onDismiss] runs afterwards, or at once when none shows. */
    fun showInterstitial(
        activity: Activity?,
        onDismiss: Runnable?,
        useCase: String?,
        placementContext: String?,
        respectInterval: Boolean = false,
    )
}
