/*
 * Runs a chain of interstitial AdLoader adapters for one activity. Adapters are added first, then
 * initialize decides for each one whether it loads or is skipped, using Remote Config,
 * subscription state and AdPolicy. After that, display walks the adapters in order until one is
 * available and shows it. Per-adapter state is kept in parallel lists indexed by the adapter's
 * requestId, and these lists must stay the same size. Lifecycle callbacks forward pause, resume,
 * create and destroy events from activities of the same class. When display finishes, it notifies
 * the listener, reloads or unregisters, and starts nextIntent.
 */
package ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.remoteconfig.RemoteConfigHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import policy.AdPolicy
import utils.ActivityUtils
import features.FeatureFlags
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class AdHelper(activity: Activity) {
    /**
     * A Kotlin object, so these counters are shared by every AdHelper in the process. The
     * per-placement entries in trackingMap are only ever lowered, by decrementCount.
     */
    object SessionCounters {
        var sessionCount: Int = 1

        var totalCount: Int = 1
            private set
        var trackingMap: HashMap<String, Int> = HashMap()
            private set

        /**
         * Restores all three counters to their starting values. It is called at the end of every
         * AdHelper construction.
         */
        fun reset() {
            sessionCount = 1
            totalCount = 1
            trackingMap = HashMap()
        }
    }

    /**
     * Gate that display checks first. start and displayAdapter (outside single mode) set it to
     * true; showing an ad clears it, and so does any display pass in single mode.
     */
    private var adsEnabled = false
    private var listener: AdsListener? = null
    private var options: AdsOptions? = null
    /**
     * Set only through startWithMode; start always passes false.
     */
    private var singleMode = false
    private var nextIntent: Intent? = null
    /**
     * Minimum gap in milliseconds between shows; 0 disables the cap in isTimeCapped.
     */
    private var timeCapMillis: Long = 0
    @JvmField
    var enabled: Boolean = true
    @JvmField
    var tag: String? = null
    private var placement: String? = null
    /**
     * These four lists are indexed by adapter position, which is also AdLoader.requestId.
     * addAdapter appends to all of them at once.
     */
    private val initFlags = CopyOnWriteArrayList<Boolean>()
    private val displayFlags = CopyOnWriteArrayList<Boolean>()
    private val adapterKeys = CopyOnWriteArrayList<String?>()
    private val doneFlags = CopyOnWriteArrayList<Boolean>()
    /**
     * Run at most once on the main thread by postRunnable or postDelayedRunnable, then cleared; if
     * it is null when the post fires, nothing happens.
     */
    private var pendingRunnable: Runnable? = null
    private var interrupted = false
    private var lastPlacementKey: String? = null
    private var paused: Boolean = false
    private val adapters: ArrayList<AdLoader> = ArrayList()
    /**
     * Registered application-wide, so every callback first filters with isSameClass. Any activity
     * of the same class triggers it, not only the instance held here.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (isSameClass(activity)) {
                onCreated()
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            if (isSameClass(activity) && !AdPolicy.isExcludedActivity(activity)) {
                resumeAdapters()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (isSameClass(activity)) {
                pauseAdapters()
            }
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (isSameClass(activity)) {
                onDestroyed()
                // The registered flag stops a second unregistration after reloadOrUnregister has
                // already removed the callbacks.
                if (registered) {
                    Log.d(tag, "AdHelper onActivityDestroyed unregisterActivityLifecycleCallbacks")
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                    registered = false
                }
            }
        }
    }
    private var registered = false
    private var lastShownMillis: Long = 0

    var activity: Activity
        private set

    init {
        RemoteConfigHelper.initialize(activity)
        this.activity = activity
        // The counter is read before it is bumped. For example, a value of 3 labels this helper
        // "MYM_3_…" and stores 4.
        val sessionNumber = SessionCounters.sessionCount
        SessionCounters.sessionCount = 1 + sessionNumber
        val fullTag = "MYM_$sessionNumber" + "_" + activity.javaClass.simpleName
        // Keeps at most 23 characters. For example, "MYM_3_VeryLongSettingsActivity" (30 chars)
        // becomes "MYM_3_VeryLongSettingsA".
        tag = fullTag.substring(0, kotlin.math.min(23, fullTag.length))
        Log.d(tag, "AdHelper init registerActivityLifecycleCallbacks")
        registered = true
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        SessionCounters.reset()
    }

    private fun pauseAdapters() {
        Log.d(tag, "AdHelper activity onPause called.")
        paused = true
        for (adapter in adapters) {
            adapter.onHostPaused()
        }
    }

    private fun isDisplayBlocked(): Boolean {
        return paused && enabled
    }

    private fun resumeAdapters() {
        Log.d(tag, "AdHelper activity onResume called.")
        for (adapter in adapters) {
            adapter.onHostResumed()
        }
        // Only acts when display is blocked, which means paused and enabled. In that case it
        // clears paused, and if ads are enabled it force-skips every adapter not yet displayed
        // before calling show.
        if (isDisplayBlocked()) {
            paused = false
            if (adsEnabled) {
                for (i in displayFlags.indices) {
                    if (!displayFlags[i]) {
                        adapters[i].logVerbose("Skipping inters because of onResume calling!")
                        // displayAdapter marks the adapter displayed and reports it as forced. The
                        // following show() therefore only finishes the cycle: listener, reload or
                        // unregister, and the next activity.
                        this.displayAdapter(i)
                    }
                }
                show()
            }
        }
    }

    private fun onCreated() {
        Log.d(tag, "AdHelper activity onCreated called.")
        for (adapter in adapters) {
            adapter.onHostCreated()
        }
    }

    /**
     * Marks every adapter as initialized and displayed so nothing pending can show later, then
     * resets the adapters. initFlags uses displayFlags' indices, which relies on both lists having
     * the same size.
     */
    private fun onDestroyed() {
        Log.d(tag, "AdHelper activity destroy called.")
        nextIntent = null
        for (index in displayFlags.indices) {
            initFlags[index] = true
            displayFlags[index] = true
        }
        for (adapter in adapters) {
            adapter.reset()
        }
    }

    /**
     * Skips an adapter: it counts as displayed, the time of the skip is recorded for the time cap,
     * and the listener is told it was shown with forced and surpassRequest both true.
     */
    fun displayAdapter(index: Int) {
        markDisplayed(index)
        if (!singleMode) {
            adsEnabled = true
        }
        lastShownMillis = System.currentTimeMillis()
        showAdapter(index, true, true)
    }

    /**
     * Acts only when ActivityUtils.isEmpty reports false for displayFlags. In single mode it
     * resets and re-runs initialize with the same listener and options, leaving adsEnabled false.
     * Otherwise it removes the lifecycle callbacks.
     */
    private fun reloadOrUnregister() {
        if (!ActivityUtils.isEmpty(displayFlags)) {
            if (singleMode) {
                Log.d(tag, "AdHelper reloading ads...")
                onDestroyed()
                this.initialize(listener, null, options)
                adsEnabled = false
                return
            }
            if (registered) {
                Log.d(tag, "AdHelper unregisterActivityLifecycleCallbacks in reload.")
                activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                registered = false
            }
        }
    }

    private fun markDisplayed(adapterIndex: Int) {
        displayFlags[adapterIndex] = true
    }

    private fun postRunnable() {
        Handler(Looper.getMainLooper()).post {
            if (pendingRunnable != null) {
                pendingRunnable?.run()
                Log.d(tag, "runnable.run() called.................")
                pendingRunnable = null
            }
        }
    }

    /**
     * Same as postRunnable, but waits 100 ms on the main looper.
     */
    private fun postDelayedRunnable() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (pendingRunnable != null) {
                pendingRunnable?.run()
                Log.d(tag, "runnable.run() called with delay.................")
                pendingRunnable = null
            }
        }, 100)
    }

    /**
     * Throws IllegalStateException when no adapter was added; otherwise it enables ads and runs a
     * display pass immediately.
     */
    private fun startWithMode(singleMode: Boolean) {
        this.singleMode = singleMode
        if (adapters.isEmpty()) {
            throw IllegalStateException("No adapter added!")
        }
        adsEnabled = true
        show()
    }

    private fun startNextActivity() {
        if (nextIntent != null) {
            Log.d(tag, "AdHelper starting next Activity. Current activity finished.")
            // NEW_TASK together with CLEAR_TASK starts the next activity in a fresh task, and
            // finish closes this one. Clearing nextIntent afterwards makes this happen once.
            nextIntent?.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            activity.startActivity(nextIntent)
            activity.finish()
            nextIntent = null
        }
    }

    private fun showAdapter(index: Int, forced: Boolean, surpassRequest: Boolean) {
        // doneFlags makes sure the listener hears about each adapter at most once per initialize
        // cycle, and only while the activity is alive.
        if (!doneFlags[index] && !ActivityUtils.isDestroyed(activity)) {
            Handler(Looper.getMainLooper()).post {
                if (ActivityUtils.isDestroyed(activity)) {
                    return@post
                }
                postDelayedRunnable()
            }
            doneFlags[index] = true
            if (listener is AdapterListener) {
                val cls: Class<out AdLoader> = adapters[index].javaClass
                (listener as AdapterListener).onAdapterShown(activity, index, cls, forced, surpassRequest)
            }
        }
    }

    /**
     * With a cap set, the very first call only stamps lastShownMillis and refuses. Later calls
     * refuse until the cap has passed. For example, with a 30000 ms cap and the last show 10000 ms
     * ago, it returns true and logs a wait of 20000 ms.
     */
    private fun isTimeCapped(): Boolean {
        if (timeCapMillis > 0 && lastShownMillis == 0L) {
            lastShownMillis = System.currentTimeMillis()
            Log.d(tag, "AdHelper: Ad will not be displayed for first call due to the time cap set.")
            return true
        }

        val currentTime = System.currentTimeMillis()
        val timePassed = currentTime - lastShownMillis

        if (timeCapMillis > 0 && timePassed < timeCapMillis) {
            Log.w(
                tag,
                "AdHelper: Not enough time passed after last display. You should wait " + (timeCapMillis - timePassed) + "ms to show."
            )
            return true
        }
        return false
    }

    /**
     * Lowers the tracking count for lastPlacementKey by one, but only when the key is non-empty
     * and already has an entry in trackingMap.
     */
    private fun decrementCount() {
        if (!TextUtils.isEmpty(lastPlacementKey)) {
            val placementRequest = SessionCounters.trackingMap[lastPlacementKey!!]
            if (placementRequest != null) {
                SessionCounters.trackingMap[lastPlacementKey!!] = placementRequest - 1
            }
        }
    }

    fun setNextIntent(nextIntent: Intent?) {
        this.nextIntent = nextIntent
    }

    /**
     * Callback from an adapter once loading ends. A failed load marks the adapter as displayed so
     * display passes over it. Once every init flag is true, the listener receives the inverted
     * display flags; for example, displayed [true, false] becomes [false, true], which marks the
     * second adapter as still showable.
     */
    fun onAdapterInitialized(adapterIndex: Int, loaded: Boolean) {
        initFlags[adapterIndex] = true
        adapters[adapterIndex].loaded = loaded
        if (!loaded) {
            markDisplayed(adapterIndex)
        }
        if (listener is AdapterListener) {
            val cls: Class<out AdLoader?> = adapters[adapterIndex].javaClass
            (listener as AdapterListener).onAdapterLoaded(adapterIndex, cls, loaded)
        }
        if (ActivityUtils.allTrue(initFlags)) {
            Log.d(tag, "AdHelper initialized all.")
            if (listener != null) {
                val notDisplayed = ArrayList<Boolean>()
                for (displayed in displayFlags) {
                    notDisplayed.add(!displayed)
                }
                listener?.onAllInitialized(notDisplayed)
            }
        }
    }

    fun setPlacement(placement: String?): AdHelper {
        this.placement = placement
        return this
    }

    fun start() {
        startWithMode(false)
    }

    /**
     * The requestId equals the adapter's position in all parallel lists. Adapters must be added
     * before initialize, which throws if adapterKeys, initFlags and displayFlags differ in size.
     */
    fun addAdapter(adapter: AdLoader): AdHelper {
        adapter.requestId = adapterKeys.size
        adapter.owner = this
        adapterKeys.add(adapter.unitId)
        initFlags.add(false)
        displayFlags.add(false)
        doneFlags.add(false)
        adapters.add(adapter)
        return this
    }

    fun initialize(listener: AdsListener?, adsSpec: AdsSpec?, options: AdsOptions?): AdHelper {
        Log.d(tag, "AdHelper initializing with build...")
        this.listener = listener
        this.options = options
        if (adapterKeys.size != initFlags.size || initFlags.size != displayFlags.size) {
            throw IllegalStateException("WRONG INITIALIZED ADS")
        }
        // Clears every per-adapter flag so the same helper can run a fresh cycle, as
        // reloadOrUnregister does in single mode.
        val size = initFlags.size
        for (i in 0..<size) {
            initFlags[i] = false
            displayFlags[i] = false
            doneFlags[i] = false
        }
        for (i in adapters.indices) {
            val adapter = adapters[i]
            // True only when Firebase's value for the unit id came from a fetched remote config
            // rather than a default or static value.
            val remotelyControlled = adapter.unitId != null && RemoteConfigHelper.getInstance().getValue(adapter.unitId!!)
                ?.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
            val remotelyEnabled = adapter.unitId != null && RemoteConfigHelper.getInstance().getBoolean(adapter.unitId!!)
            val isAdsTotalDisabled: Boolean = if (isRewarded(adapter)) false else AdPolicy.isCodeDisabled()
            // An unset remote cap falls back to 99.
            var remoteCount: Long = RemoteConfigHelper.getInstance().getLong("total_inters_count")
            if (remoteCount == 0L) {
                remoteCount = 99L
            }
            // Checks run in this order: remote off, subscribed, code-disabled, under the cap. The
            // first match decides. isRewarded returns false for every adapter, so the cap and
            // code-disable checks apply to all of them.
            if (remotelyControlled && !remotelyEnabled) {
                adapter.fail("inters not enabled, remotely disabled")
            } else if (FeatureFlags.isSubscribed()) {
                adapter.fail("inters not enabled, subscribed")
            } else if (isAdsTotalDisabled) {
                adapter.fail("inters not enabled, code disabled")
            } else if (SessionCounters.totalCount <= remoteCount || isRewarded(adapter)) {
                adapter.load()
                adapter.startTimeout()
            } else {
                // An adapter over the cap counts as initialized and displayed without loading, so
                // display will skip it.
                initFlags[i] = true
                markDisplayed(i)
            }
        }
        return this
    }

    @Synchronized
    fun show() {
        display(false)
    }

    /**
     * Synchronized, so passes from different threads cannot interleave. The checks run in order:
     * no init flags, optional reload, disabled, paused, time cap. Each early return except the
     * disabled one also lowers the placement count.
     */
    @Synchronized
    fun display(reload: Boolean) {
        if (ActivityUtils.isEmpty(initFlags)) {
            if (singleMode) {
                adsEnabled = false
                postRunnable()
            }
            decrementCount()
            return
        }
        if (reload) {
            reloadOrUnregister()
            paused = false
        }
        if (!adsEnabled) {
            Log.w(tag, "AdHelper display return.(showEnable = false)")
            return
        }
        if (isDisplayBlocked()) {
            Log.w(tag, "AdHelper display return.(paused = true)")
            decrementCount()
            return
        }
        if (isTimeCapped()) {
            decrementCount()
            return
        }
        // In single mode each pass consumes the enablement, so a later display call needs start or
        // displayAdapter again.
        if (singleMode) {
            adsEnabled = false
        }
        interrupted = false
        val size = initFlags.size
        // Walks adapters in the order they were added. Displayed ones are only reported, and
        // adapters that fail canShowAdapter are marked and reported (in single mode this ends the
        // loop). The first available one under the cap is shown, and the loop stops there.
        for (index in 0..<size) {
            if (displayFlags[index]) {
                decrementCount()
                this.showAdapter(index, false, false)
            } else {
                val adapter: AdLoader = adapters[index]
                if (!canShowAdapter(index)) {
                    Log.d(tag, "AdHelper " + adapter.name + " not enabled!")
                    decrementCount()
                    displayFlags[index] = true
                    this.showAdapter(index, false, true)
                    if (singleMode) {
                        break
                    }
                } else {
                    var totalInters = RemoteConfigHelper.getInstance().getLong("total_inters_count")
                    if (totalInters == 0L) {
                        totalInters = 99L
                    }
                    // An adapter that is unavailable, or over the session cap, is skipped through
                    // displayAdapter, and the next one is tried.
                    if (!adapter.isAvailable() || (!isRewarded(adapter) && SessionCounters.totalCount > totalInters)) {
                        decrementCount()
                        displayAdapter(index)
                        if (!adapter.isLoaded()) {
                            adapter.logError("inters not loaded!")
                        }
                    } else {
                        adapter.logVerbose("inters displaying...")
                        Log.d(tag, "inters isRewarded = " + isRewarded(adapters[index]))
                        adapter.show(placement)
                        lastShownMillis = System.currentTimeMillis()
                        // Turning ads off after a real show makes further display calls return
                        // early until something enables them again.
                        adsEnabled = false
                        break
                    }
                }
            }
        }
        // When ActivityUtils.isEmpty reports true for displayFlags, the finishing steps below are
        // skipped.
        if (ActivityUtils.isEmpty(displayFlags)) {
            return
        }
        // onAllFinished is sent only outside single mode; single mode reloads instead.
        if (listener != null && !singleMode) {
            Log.d(tag, "AdHelper finished all.")
            listener!!.onAllFinished()
        }
        reloadOrUnregister()
        startNextActivity()
    }

    /**
     * Stricter than initialize: it needs a unit id whose Remote Config boolean is true, even when
     * that value is only a default, plus no subscription and no code-disable.
     */
    private fun canShowAdapter(index: Int): Boolean {
        val unitId = adapterKeys[index]
        val unitIdExists = unitId != null
        val adapter = adapters[index]
        val isAdsTotalDisabled: Boolean = if (isRewarded(adapter)) false else AdPolicy.isCodeDisabled()
        val subscribed = FeatureFlags.isSubscribed()
        val remoteEnabled =
            unitId != null && RemoteConfigHelper.getInstance().getBoolean(unitId)
        return unitIdExists && remoteEnabled && !subscribed && !isAdsTotalDisabled
    }

    /**
     * Compares class names only, so any instance of the helper's activity class matches.
     */
    private fun isSameClass(activity: Activity?): Boolean {
        return activity != null && activity.javaClass.name == this@AdHelper.activity.javaClass.name
    }

    /**
     * Returns false for every adapter, so no adapter gets the rewarded exemptions used elsewhere.
     */
    private fun isRewarded(adapter: AdLoader?): Boolean {
        return false
    }

    /**
     * Empty implementations of every callback, so a subclass overrides only the events it needs.
     */
    abstract class DefaultAdsListener : AdapterListener {
        override fun onAllInitialized(initFlags: MutableList<Boolean>?) {}

        override fun onAllFinished() {}

        override fun onAdapterShown(activity: Activity?, adapterIndex: Int, adapterClass: Class<out AdLoader?>?, isForced: Boolean, isRequest: Boolean) {}

        override fun onAdapterLoaded(adapterIndex: Int, adapterClass: Class<out AdLoader?>?, isInit: Boolean) {}
    }

    interface AdsSpec
    interface AdsListener {
        fun onAllInitialized(initFlags: MutableList<Boolean>?)
        fun onAllFinished()
    }

    /**
     * The helper checks the listener with is and sends per-adapter shown and loaded events only to
     * listeners of this type.
     */
    interface AdapterListener : AdsListener {
        fun onAdapterShown(
            activity: Activity?,
            adapterIndex: Int,
            adapterClass: Class<out AdLoader?>?,
            isForced: Boolean,
            isRequest: Boolean
        )

        fun onAdapterLoaded(adapterIndex: Int, adapterClass: Class<out AdLoader?>?, isInit: Boolean)
    }

    interface AdsOptions
}
