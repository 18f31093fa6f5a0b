package ads

import android.app.Activity
import android.content.Intent

/** Builds an [InterstitialAd] for an activity. */
class AdBuilder(private val activity: Activity) {
    private var unit: AdUnit? = null
    private var callback: InterstitialAd.Callback? = null
    private var nextIntent: Intent? = null
    private var revenueListener: ((Int, Class<*>?, String?, Double?) -> Unit)? = null

    fun setAd(unit: AdUnit?): AdBuilder {
        this.unit = unit
        return this
    }

    fun config(unit: AdUnit?): AdBuilder = setAd(unit)

    fun withConfig(unit: AdUnit?): AdBuilder = setAd(unit)

    /** Revenue of a shown ad: format, unit class, network name, value. */
    fun setRevenueListener(listener: (Int, Class<*>?, String?, Double?) -> Unit): AdBuilder {
        revenueListener = listener
        return this
    }

    fun onRevenue(listener: (Int, Class<*>?, String?, Double?) -> Unit): AdBuilder = setRevenueListener(listener)

    fun withRevenueListener(listener: (Int, Class<*>?, String?, Double?) -> Unit): AdBuilder = setRevenueListener(listener)

    fun setCallback(callback: InterstitialAd.Callback): AdBuilder {
        this.callback = callback
        return this
    }

    fun withListener(callback: InterstitialAd.Callback): AdBuilder = setCallback(callback)

    /** The screen started (and the host finished) once the ad is over or none is shown. */
    fun setNextIntent(intent: Intent): AdBuilder {
        nextIntent = intent
        return this
    }

    fun withIntent(intent: Intent): AdBuilder = setNextIntent(intent)

    fun build(): InterstitialAd = InterstitialAd(activity, unit, callback, nextIntent)
}
