/*
 * Wraps Firebase Remote Config in a lazily built singleton that registers local defaults, fetches
 * and activates remote values, and reads them back with fallbacks. The companion's initialize
 * builds the helper. It rebuilds it on request or once it is over six hours old, and derives
 * developer and debug modes from the context. requireInstance builds a helper without a context
 * when a read arrives first. The constructor starts a fetch that completes in onComplete, which
 * activates the values, notifies an optional listener, logs a load-time event and, in developer
 * mode, logs a comparison of local and remote keys.
 */
package app.remoteconfig

import analytics.Analytics
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/**
 * Acts as the OnCompleteListener for its own fetch; the private constructor means instances come
 * only from initialize in the companion.
 */
class RemoteConfigHelper private constructor(developerMode: Boolean, debugMode: Boolean) :
    OnCompleteListener<Void?> {
    /**
     * Typed getters over the current singleton's Firebase instance; every call goes through
     * requireInstance, so a read before initialization builds a helper without a context.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open class ValueReader {

        /**
         * Consults the local RemoteConfig map only when Firebase reports a static source, so a
         * remote or registered default value wins; a local entry that is not a Boolean yields
         * false.
         */
        open fun getBoolean(key: String): Boolean {
            Log.d("RemoteConfigHelper", "checkedFromFirebase: $key")
            val valueFromRemote = requireInstance()?.remoteConfig?.getValue(key)
            // source 0: neither a remote nor a default value is known for the key
            if (valueFromRemote != null && valueFromRemote.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                if (RemoteConfig.getOrWarn()?.values != null && RemoteConfig.getOrWarn()?.values!!.containsKey(key)) {
                    return (RemoteConfig.getOrWarn()?.values!![key] as? Boolean?) ?: false
                }
            }
            // Reached for remote or default sources, when the local map lacks the key, or when no
            // helper exists.
            return getBooleanFromRemote(key)
        }


        private fun getBooleanFromRemote(key: String): Boolean {
            // Yields false when no helper is available.
            return if (requireInstance()?.remoteConfig?.getBoolean(key) != null) requireInstance()?.remoteConfig?.getBoolean(key)!! else false
        }


        /**
         * Same lookup order as getBoolean; a local entry that is not a String gives an empty
         * string, not its toString form.
         */
        open fun getString(key: String): String {
            Log.d("RemoteConfigHelper", "checkedFromFirebase: $key")
            val valueFromRemote = requireInstance()?.remoteConfig?.getValue(key)
            // source 0: neither a remote nor a default value is known for the key
            if (valueFromRemote != null && valueFromRemote.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                if (RemoteConfig.getOrWarn()?.values != null && RemoteConfig.getOrWarn()?.values!!.containsKey(key)) {
                    return (RemoteConfig.getOrWarn()?.values?.get(key) as? String?) ?: ""
                }
            }
            return getStringFromRemote(key)
        }

        private fun getStringFromRemote(key: String): String {
            return if (requireInstance()?.remoteConfig?.getString(key) != null) requireInstance()?.remoteConfig?.getString(key)!! else ""
        }

        /**
         * Same lookup order as getBoolean, but the local entry is converted rather than cast.
         */
        open fun getLong(key: String): Long {
            Log.d("RemoteConfigHelper", "checkedFromFirebase: $key")
            val valueFromRemote = requireInstance()?.remoteConfig?.getValue(key)
            // source 0: neither a remote nor a default value is known for the key
            if (valueFromRemote != null && valueFromRemote.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                if (RemoteConfig.getOrWarn()?.values != null && RemoteConfig.getOrWarn()?.values!!.containsKey(key)) {
                    // A Long is returned as is, other Numbers are truncated (2.9 gives 2), and
                    // Strings are parsed as a double first, so "12.7" gives 12 while "abc" gives
                    // 0.
                    return when (val defaultValue = RemoteConfig.getOrWarn()?.values?.get(key)) {
                        is Long -> defaultValue
                        is Number -> defaultValue.toLong()
                        is String -> try {
                            defaultValue.toDouble().toLong()
                        } catch (e: NumberFormatException) {
                            0L
                        }
                        else -> 0L
                    }
                }
            }
            return getLongFromRemote(key)
        }

        private fun getLongFromRemote(key: String): Long {
            return if (requireInstance()?.remoteConfig?.getLong(key) != null) requireInstance()?.remoteConfig?.getLong(key)!! else 0
        }

        /**
         * Returns the keys that start with the given prefix, not their values; empty when no
         * helper exists.
         */
        fun getStringSet(key: String): Set<String> {
            return if (requireInstance()?.remoteConfig?.getKeysByPrefix(key) != null) requireInstance()?.remoteConfig?.getKeysByPrefix(key)!! else emptySet()
        }

        /**
         * Raw Firebase value with its source; logDifferences reads remote strings through this.
         */
        fun getValue(key: String): FirebaseRemoteConfigValue? {
            return requireInstance()?.remoteConfig?.getValue(key)
        }
    }

    /**
     * Firebase instance behind every ValueReader read and every fetch and activate call.
     */
    private val remoteConfig: FirebaseRemoteConfig

    /**
     * Construction time in milliseconds; initialize rebuilds the helper once this is more than six
     * hours old.
     */
    private val createdAt: Long
    /**
     * Reader handed out by getInstance and getDefaults.
     */
    private var defaults: ValueReader
    /**
     * Caller callback set by initWithListener; it receives the fetch task, not the activation
     * task, when the fetch fails or after activation finishes.
     */
    private var listener: OnCompleteListener<Void?>? = null
    private val debugMode: Boolean
    /**
     * Taken from the debuggable flag; it zeroes the fetch interval and enables the key comparison
     * log.
     */
    private var developerMode: Boolean
    /**
     * Held weakly so the helper does not keep a Context alive; once cleared, the load-time event
     * is skipped.
     */
    private var contextRef: WeakReference<Context>? = null

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        defaults = ValueReader()

        // Registering local defaults makes reads of those keys report a default source instead of
        // static.
        val localConfig = RemoteConfig.getOrWarn()
        if (localConfig != null) {
            localConfig.values?.let {
                remoteConfig.setDefaultsAsync(it).addOnCompleteListener { Log.d(TAG, "remote configs defaults has been set.") }
            }
        }
        // In seconds: 0 in developer mode, so each construction fetches afresh; otherwise 3 * 60 *
        // 60 = 10800, three hours between fetches.
        val minimumIntervalTime = if (developerMode) 0 else 3 * 60 * 60
        this.remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(minimumIntervalTime.toLong()).setFetchTimeoutInSeconds(10L).build()
        )
        // The result arrives in this object's onComplete; the interval is passed here as well as
        // in the settings.
        this.remoteConfig.fetch(minimumIntervalTime.toLong()).addOnCompleteListener(this)
        this.debugMode = debugMode
        this.developerMode = developerMode
        // Activates values from an earlier fetch so reads made before the new fetch completes see
        // them; onComplete activates again after the new fetch.
        this.remoteConfig.activate()
        createdAt = System.currentTimeMillis()
    }

    /**
     * On failure the listener is told at once and nothing is activated; on success the remaining
     * work waits for activation.
     */
    override fun onComplete(fetchedTask: Task<Void?>) {
        Log.d(TAG, "remote configs init completed.")

        if (!fetchedTask.isSuccessful) {
            if (listener != null) listener!!.onComplete(fetchedTask)
            return
        }

        remoteConfig.activate().addOnCompleteListener { activatedTask ->
            Log.i(TAG, "remote configs fetched & activated.")
            // The listener gets the fetch task even if activation failed.
            if (listener != null) listener!!.onComplete(fetchedTask)

            // Only keys whose active value came from the server count as remote, so keys served
            // from defaults land in the local-only section.
            if (developerMode && activatedTask.isSuccessful) {
                val keysCheckedFromRemote: MutableSet<String> = HashSet()

                val allValues: Map<String, FirebaseRemoteConfigValue> = remoteConfig.all
                for ((key, value) in allValues) {
                    // source 2: the value came from the remote config
                    if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                        keysCheckedFromRemote.add(key)
                    }
                }
                logDifferences(keysCheckedFromRemote)
            }

            // log custom event of firebase remote config load time
            val context = contextRef!!.get()
            if (context != null) {
                // Elapsed time since initStartTime, which initialize sets before building the
                // helper, so the event spans construction, fetch and activation.
                Analytics.logEvent(
                    context,
                    Analytics.AnalyticsEvent.REMOTE_CONFIG_LOADED,
                    Calendar.getInstance().timeInMillis - initStartTime
                )
            }
        }
    }

    /**
     * Splits keys into four groups and logs them: remote keys absent locally, local keys not
     * served remotely, and shared keys with equal or different values. Values are compared as
     * text, so a local true matches a remote "true", but a local Long 5 differs from a remote
     * "5.0".
     */
    private fun logDifferences(usedRemoteKeysForDevelopment: Set<String>) {
        val localConfig = RemoteConfig.getOrWarn()
        if (localConfig?.values == null) {
            Log.w("RemoteConfigHelper", "Default Map is empty!")
            return
        }
        val onlyRemoteKeys = StringBuilder()
        val sameValueKeys = StringBuilder()
        val differentValueKeys = StringBuilder()
        val onlyLocalKeys = StringBuilder()
        val localOnlyKeys: MutableList<String> = ArrayList()
        val differentKeys: MutableList<String> = ArrayList()
        val sameKeys: MutableList<String> = ArrayList()
        // Sorted copy, so local sections are logged in key order; the remote-only section follows
        // the given set's iteration order.
        val localKeys = TreeSet(RemoteConfig.getOrWarn()?.values!!.keys)
        //log local != remote, but unused
        onlyRemoteKeys.append(" ----------------------- Only Remote Keys -----------------------\n")
        for (eachKey in usedRemoteKeysForDevelopment) {
            if (!localKeys.contains(eachKey)) {
                // Pads each key to 40 characters so the values line up in a column.
                onlyRemoteKeys.append(String.format("%-40s", eachKey))
                onlyRemoteKeys.append(" : ").append(getDefaults().getValue(eachKey)?.asString())
                    .append("\n")
            }
        }
        onlyRemoteKeys.append("\n")

        for (eachKey in localKeys) {
            val localValue = RemoteConfig.getOrWarn()?.values!![eachKey]
            if (usedRemoteKeysForDevelopment.contains(eachKey)) {
                val remoteValue = if (getDefaults().getValue(eachKey) != null) getDefaults().getValue(eachKey)!!.asString() else ""
                // A null local value counts as different even when the remote string is empty.
                if (localValue != null && remoteValue == localValue.toString()) {
                    sameKeys.add(eachKey) //log same values
                } else {
                    differentKeys.add(eachKey) //log different values
                }
            } else {
                localOnlyKeys.add(eachKey) // log only local keys, but unused
            }
        }

        onlyLocalKeys.append(" ----------------------- Only Local Keys -----------------------\n")
        for (eachKey in localOnlyKeys) {
            onlyLocalKeys.append(String.format("%-40s", eachKey))
            onlyLocalKeys.append(" : ").append(RemoteConfig.getOrWarn()?.values!![eachKey])
                .append("\n")
        }
        onlyLocalKeys.append("\n")

        //log same keys
        sameValueKeys.append(" ----------------------- Local and Remote List that has the SAME value -----------------------\n")
        for (eachKey in sameKeys) {
            sameValueKeys.append(String.format("%-40s", eachKey))
            sameValueKeys.append(" : ").append(RemoteConfig.getOrWarn()?.values!![eachKey])
                .append("\n")
        }
        sameValueKeys.append("\n")

        //log different keys
        differentValueKeys.append(" ----------------------- Local and Remote List that has the DIFFERENT value - KEY : Local Value(Remote Value) -----------------------\n")
        for (eachKey in differentKeys) {
            differentValueKeys.append(String.format("%-40s", eachKey))
            differentValueKeys.append(" : ").append(RemoteConfig.getOrWarn()?.values!![eachKey]).append(
                "("
            ).append(getDefaults().getValue(eachKey)?.asString()).append(")").append("\n")
        }
        differentValueKeys.append("\n")

        // print log messages
        logChunked(onlyLocalKeys.toString(), false)
        logChunked(onlyRemoteKeys.toString(), false)
        logChunked(differentValueKeys.toString(), false)
        logChunked(sameValueKeys.toString(), false)
        logChunked("\n", false)
    }

    /**
     * Logcat truncates long messages, so the text is logged in 4000-character slices; for 9000
     * characters the loop runs i = 0, 1, 2 and logs [0,4000), [4000,8000) and [8000,9000).
     */
    private fun logChunked(veryLongString: String, isError: Boolean) {
        val maxLogSize = 4000
        for (i in 0..veryLongString.length / maxLogSize) {
            val start = i * maxLogSize
            var end = (i + 1) * maxLogSize
            // Clamps the last slice to the end of the string.
            end = if (end > veryLongString.length) veryLongString.length else end

            if (isError) Log.e("RemoteConfigHelper", veryLongString.substring(start, end))
            else Log.d("RemoteConfigHelper", veryLongString.substring(start, end))
        }
    }

    companion object {
        /**
         * Shared singleton, replaced whenever initialize rebuilds it.
         */
        private var instance: RemoteConfigHelper? = null
        private const val TAG = "MYM_RemoteConfigHelper"

        // start time of the remote config load, for the load time event
        private var initStartTime: Long = 0

        /** The value reader most callers use. */
        @JvmStatic
        fun getInstance(): ValueReader = getDefaults()

        /**
         * Same as initialize without forcing; it still rebuilds a helper older than six hours.
         */
        fun getOrInit(context: Context?): RemoteConfigHelper? {
            return initialize(context)
        }


        /**
         * With no helper, builds one without a context, so developer and debug modes are off and
         * FirebaseApp is not initialized here.
         */
        private fun requireInstance(): RemoteConfigHelper? {
            if (instance == null) {
                Log.e(TAG, "Not initialized yet! Call init() method first")
                initialize(null)
            }
            return instance
        }

        @JvmStatic
        fun getDefaults(): ValueReader {
            // Falls back to a fresh reader when no helper exists; that reader still calls
            // requireInstance on every read.
            return if (requireInstance()?.defaults == null) {
                ValueReader()
            } else requireInstance()!!.defaults
        }


        /**
         * Returns the shared helper, building it when absent, when forceInit is true, or when it
         * is over six hours old. The check repeats inside the lock so two callers racing on a
         * missing helper build it only once.
         */
        fun initialize(
            context: Context?,
            forceInit: Boolean = false
        ): RemoteConfigHelper? {
            var forceInit = forceInit
            if (instance != null) {
                forceInit =
                    forceInit || System.currentTimeMillis() - instance!!.createdAt > TimeUnit.HOURS.toMillis(
                        6
                    )
            }
            if (instance == null || forceInit) {
                // Set before locking, including by callers who then find another thread has
                // already built the helper.
                initStartTime = Calendar.getInstance().timeInMillis

                synchronized(RemoteConfigHelper::class.java) {
                    if (instance == null || forceInit) {
                        if (context != null) FirebaseApp.initializeApp(context)
                        val developerMode =
                            context != null && 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
                        var debugMode = developerMode
                        if (!developerMode) {
                            debugMode = if (context == null) false else {
                                // Release builds turn on debug mode through a string resource
                                // named testIds holding "1"; a missing resource or any other value
                                // keeps it off.
                                val resId = context.resources.getIdentifier(
                                    "testIds",
                                    "string",
                                    context.packageName
                                )
                                if (resId != 0) {
                                    val debugIds = context.getString(resId)
                                    if ("1" == debugIds) {
                                        Log.w(TAG, "debug mode in release")
                                        true
                                    } else developerMode
                                } else developerMode
                            }
                        }
                        instance = RemoteConfigHelper(developerMode, debugMode)
                    }
                }
            }

            if (instance != null) {
                // Runs on every call, even without a rebuild, so a later call with a null context
                // clears the stored reference and the load-time event is skipped.
                instance!!.contextRef = WeakReference(context)
            }
            return instance
        }

        /**
         * A non-null callback forces a new helper and fetch and is then attached to it; a null
         * callback reuses the current helper and clears its listener.
         */
        fun initWithListener(
            context: Context?,
            callback: OnCompleteListener<Void?>?
        ): RemoteConfigHelper? {
            Log.d(TAG, "start remote configs init...")
            initialize(context, callback != null)!!.listener = callback
            return instance
        }
    }
}
