package ads

import adviews.AdViewFactory
import android.app.Activity
import android.widget.LinearLayout
import prinerel.sdk.base.PrineRel

/** Loads a native ad of [adUnitId] and shows it in a layout made by the view factory. */
open class NativeAdLoader<T>(private val adUnitId: String?) {
    private var viewFactory: AdViewFactory? = null

    fun withViewFactory(factory: AdViewFactory): NativeAdLoader<T>? {
        viewFactory = factory
        return this
    }

    fun getAdUnitId(): String? = adUnitId

    /** Requests the ad; the layout stays empty and hidden unless it fills. */
    fun showAd(activity: Activity, layout: LinearLayout?) {
        PrineRel.getInstance().loadAd(adUnitId, object : PrineRel.AdLoadListener {
            override fun onAdLoaded(zoneId: String?) {
                val view = viewFactory?.create() ?: return
                layout?.removeAllViews()
                layout?.addView(view)
            }

            override fun onAdFailed(zoneId: String?, reason: String?) {
                layout?.removeAllViews()
            }
        })
    }
}
