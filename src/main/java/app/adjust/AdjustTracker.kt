/*
 * Wires the Adjust attribution SDK into an Android app and sends a one-time revenue event once
 * accumulated foreground time reaches a remotely configured threshold. initialize builds the SDK
 * config, starts the SDK, may register an activity lifecycle tracker, and reports the advertising
 * id back through AdidCallback after two asynchronous SDK lookups. The tracker adds up foreground
 * time across pause and resume, persisting it in LocalPreferences, and schedules
 * reportAverageTimeInApp on the main-thread handler for the time still missing. That report sends
 * the cumulative revenue through trackRevenueEvent, marks it as sent and unregisters the tracker.
 */
package app.adjust

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.remoteconfig.RemoteConfigHelper
import preferences.LocalPreferences
import utils.ActivityUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener

object AdjustTracker {
    @SuppressLint("StaticFieldLeak")
    private var adjustConfig: AdjustConfig? = null
    /**
     * Set by initialize; reportAverageTimeInApp does nothing while this is null, so time reporting
     * depends on initialize having run with a valid app.
     */
    private var application: Application? = null
    private var lifecycleCallbacks: ActivityTracker = ActivityTracker()
    /**
     * Wall-clock time of the latest resume; the next pause subtracts it to get the length of that
     * foreground stretch.
     */
    private var resumeTimeMillis: Long = 0
    /**
     * Bound to the main looper, so the delayed report runs on the UI thread and a pause can cancel
     * it through removeCallbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())//use handler to post after checking remote config

    /**
     * Reads the Facebook app id declared as application meta-data in the manifest so it can be
     * handed to the Adjust config.
     */
    private fun getFacebookAppId(application: Application): String? {
        val appInfo = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        return appInfo.metaData.getString("com.facebook.sdk.ApplicationId")
    }

    /**
     * An invalid app ends at once with onComplete(false, null); otherwise the callback fires later
     * with true, after the SDK answers isEnabled and then getAdid.
     */
    fun initialize(app: Application, stringId: Int, pushToken: String?, listener : OnAttributionChangedListener?, onCompleteListener: AdidCallback) {
        if (ActivityUtils.isInvalid(app)) {
            onCompleteListener.onComplete(false, null)
            return
        }

        this.application = app

        val appToken: String = app.getString(stringId)
        // Debuggable builds report to the sandbox environment, all other builds to production.
        val isDebug: Boolean = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val environment: String = if (isDebug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION

        adjustConfig = AdjustConfig(app, appToken, environment)
        adjustConfig?.setLogLevel(LogLevel.VERBOSE)
        adjustConfig?.setOnAttributionChangedListener(listener)
        adjustConfig?.setFbAppId(getFacebookAppId(app))

        Adjust.initSdk(adjustConfig)

        // The tracker is registered only when the stored flag says it is not yet registered.
        if (!LocalPreferences(app).isLifecycleRegistered()) {
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        Adjust.setPushToken(pushToken, app)

        Adjust.isEnabled(app) {
            adjustEnabled -> onAdjustEnabled(onCompleteListener, adjustEnabled)
        }

    }

    private fun onAdjustEnabled(onCompleteListener: AdidCallback, adjustEnabled: Boolean) {
        Adjust.getAdid {
            adId -> reportAdidAndLog(onCompleteListener, adjustEnabled, adId)
        }
    }

    /**
     * success is true here even when the SDK reports itself disabled or the id comes back null.
     */
    private fun reportAdidAndLog(onCompleteListener: AdidCallback, adjustEnabled: Boolean, adId: String?) {
        onCompleteListener.onComplete(true, adId)
        Log.d("MYM_Adjust", "Adjust enabled:" + adjustEnabled + ", AdId: " + adId)
    }

    private val averageTimeRunnable = Runnable {
        reportAverageTimeInApp()
    }

    private fun reportAverageTimeInApp() {
        val context = application?.applicationContext

        if (context != null) {
            val averageTimeInAppId = RemoteConfigHelper.getInstance().getString("average_time_in_app_id")
            val cumulativeRevenueValue = LocalPreferences(context).getCumulativeRevenue()

            // Revenue is the stored cumulative value, tagged as USD by trackRevenueEvent.
            trackRevenueEvent(context, averageTimeInAppId, cumulativeRevenueValue)
            LocalPreferences(context).setAverageSent(true)
            Log.d("MYM_Adjust", "Average app token is send. Token=" + averageTimeInAppId + ", cumulativeRevenueValue=" + cumulativeRevenueValue)
            // Unregistering stops pause and resume handling, so later resumes no longer schedule
            // this report.
            application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    fun trackRevenueEvent(context: Context, eventToken: String, revenue: Double?) {
        trackEvent(context, eventToken, "USD", revenue, null)
    }

    /**
     * Events for an invalid context are dropped silently; currency and orderId apply only when
     * revenue is non-null, so an orderId without revenue is ignored.
     */
    fun trackEvent(context: Context, eventToken: String, currency: String?, revenue: Double?, orderId: String?) {
        if (ActivityUtils.isInvalid(context)) return

        val adjustEvent = AdjustEvent(eventToken)

        if (revenue != null) {
            adjustEvent.setRevenue(revenue, currency)

            if (orderId != null) {
                adjustEvent.setOrderId(orderId)
            }
        }

        Adjust.trackEvent(adjustEvent)
    }

    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        /**
         * Cancels a pending report so time spent in the background never counts toward the
         * threshold, then adds this foreground stretch to the stored total.
         */
        override fun onActivityPaused(activity: Activity) {
            handler.removeCallbacks(averageTimeRunnable)
            val timeInApp: Long = System.currentTimeMillis() - resumeTimeMillis
            LocalPreferences(activity).addTimeInApp(timeInApp)
            Log.d("MYM_Adjust", "App is paused.")
            Log.d("MYM_Adjust", "App was in the foreground for " + timeInApp + " ms")
            Log.d("MYM_Adjust", "App was in the foreground as cumulative for " + LocalPreferences(activity).getTotalTimeInApp() + " ms")
        }

        override fun onActivityResumed(activity: Activity) {
            resumeTimeMillis = System.currentTimeMillis()

            // Threshold in milliseconds from remote config; zero or less turns the report off.
            val averageTimeInApp: Long = RemoteConfigHelper.getInstance().getLong("average_time_in_app")
            val isAverageSent: Boolean = LocalPreferences(activity).isLifecycleRegistered()
            val totalTimeInApp: Long = LocalPreferences(activity).getTotalTimeInApp()

            // Example: a threshold of 60000 with a stored total of 45000 posts the report 15000 ms
            // later; a total of 60000 or more sends it right away during this resume.
            if (!isAverageSent&& averageTimeInApp > 0) {
                if (averageTimeInApp > totalTimeInApp) {
                    handler.postDelayed(averageTimeRunnable, averageTimeInApp - totalTimeInApp)
                } else {
                    averageTimeRunnable.run()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }
    }

    /**
     * Receives the outcome of initialize: false with a null id only for an invalid app, otherwise
     * true with whatever id the SDK returned.
     */
    public interface AdidCallback {
        open fun onComplete(success: Boolean, adId: String?)
    }
}
