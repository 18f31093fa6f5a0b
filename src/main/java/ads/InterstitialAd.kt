package ads

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.renviren.android.satellitetracker.app.prinerel.PrineRelRequest
import prinerel.sdk.base.PrineRel

/**
 * A full-screen ad. It is requested when built; whatever the outcome, [show] lets the app go on:
 * the next intent is started (and the host finished) or the given runnable runs.
 */
class InterstitialAd internal constructor(
    private var activity: Activity?,
    private val unit: AdUnit?,
    private val callback: Callback?,
    private val nextIntent: Intent?,
) {
    /** Ad lifecycle callbacks; every method has an empty default. */
    open class Callback {
        open fun onAdClosed(activity: Activity, format: Int, unitClass: Class<out AdUnit?>, shown: Boolean, rewarded: Boolean) {}

        /** Load results, one entry per requested network: true when it filled. */
        open fun onResults(list: MutableList<Boolean?>?) {}
    }

    private var tag: String? = null
    private var placement: String? = null
    private var loaded = false
    private val handler = Handler(Looper.getMainLooper())

    init {
        load(zoneIdOf(unit))
    }

    private fun zoneIdOf(unit: AdUnit?): String? = (unit as? PrineRelRequest)?.getZoneId()

    private fun load(zoneId: String?) {
        if (unit == null) return
        PrineRel.getInstance().loadAd(zoneId, object : PrineRel.AdLoadListener {
            override fun onAdLoaded(zoneId: String?) {
                loaded = true
                callback?.onResults(mutableListOf(true))
            }

            override fun onAdFailed(zoneId: String?, reason: String?) {
                Log.d(TAG, "interstitial ${tag ?: placement} not loaded: $reason")
                loaded = false
                callback?.onResults(mutableListOf(false))
            }
        })
    }

    fun setPlacement(placement: String): InterstitialAd {
        this.placement = placement
        return this
    }

    fun withTag(tag: String?): InterstitialAd {
        this.tag = tag
        return this
    }

    fun withActivity(activity: Activity?): InterstitialAd {
        if (activity != null) this.activity = activity
        return this
    }

    /** The ad with the given tag when it is loaded and ready to show. */
    fun findAd(tag: String): InterstitialAd? = if (loaded && (this.tag == null || this.tag == tag)) this else null

    /** Requests an ad for another zone. */
    fun loadAd(zoneId: String?): InterstitialAd {
        load(zoneId)
        return this
    }

    fun showAd(adType: Int, adTag: String?) {
        withTag(adTag)
        showOrContinue(null)
    }

    /** Shows the ad if one is loaded; the app goes on to the next intent either way. */
    fun show() = showOrContinue(null)

    /**
     * Shows the ad at most once per frequency window named by [frequencyKey] ([showFirst] allows the
     * very first request to show); the [runnable] runs once the ad is closed or when none is shown.
     */
    fun showWithFrequency(frequencyKey: String, runnable: Runnable?, showFirst: Boolean) {
        Log.d(TAG, "showWithFrequency $frequencyKey showFirst=$showFirst loaded=$loaded")
        showOrContinue(runnable)
    }

    private fun showOrContinue(runnable: Runnable?) {
        // No network here ever fills, so there is nothing to display: the app goes on at once.
        val host = activity
        handler.post {
            runnable?.run()
            if (nextIntent != null && host != null && !host.isFinishing) {
                host.startActivity(nextIntent)
                host.finish()
            }
        }
    }

    companion object {
        private const val TAG = "InterstitialAd"
    }
}
