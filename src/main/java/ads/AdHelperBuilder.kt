/*
 * Wraps AdHelper setup in a fluent builder. The helper is created, and registers its lifecycle
 * callbacks, as soon as the builder is. Adapters go straight into the helper, and build() calls
 * initialize with the stored listener and options. All adapters must therefore be added before
 * build().
 */
package ads

import ads.AdHelper.AdsListener
import ads.AdHelper.AdsOptions
import android.app.Activity
import android.content.Intent

class AdHelperBuilder(activity: Activity) {
    private val helper = AdHelper(activity)
    private var listener: AdsListener? = null
    private var options: AdsOptions? = null
    private var nextIntent: Intent? = null

    fun addAdapter(adapter: AdLoader?): AdHelperBuilder {
        // Throws NullPointerException when the adapter is null.
        helper.addAdapter(adapter!!)
        return this
    }

    fun build(): AdHelper {
        return helper.initialize(listener, null, options)
    }

    fun setOptions(options: AdsOptions?): AdHelperBuilder {
        this.options = options
        return this
    }

    fun setListener(listener: AdsListener?): AdHelperBuilder {
        this.listener = listener
        return this
    }

    fun setNextIntent(nextIntent: Intent?): AdHelperBuilder {
        this.nextIntent = nextIntent
        helper.setNextIntent(nextIntent)
        return this
    }
}
