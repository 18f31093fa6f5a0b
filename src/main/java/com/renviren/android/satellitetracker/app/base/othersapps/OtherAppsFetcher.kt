/*
 * Supplies the other-apps list to a listener, taking it from MymOurAppsManager's cache when the
 * cache is fresh and from the OtherAppsApi endpoint otherwise. loadApps first signals onRetry,
 * then either delivers the saved list or starts an asynchronous Retrofit call. A successful,
 * non-empty response is filtered, saved and delivered, and every other outcome reaches onError.
 * Set the listener before calling loadApps, because each callback goes only to the listener
 * present when it fires.
 */
package com.renviren.android.satellitetracker.app.base.othersapps

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.random.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherAppsFetcher {

    /**
     * Read once at construction, so an init call made after this fetcher exists is not seen here.
     */
    private val appContext: Context? = MymOurAppsManager.getAppContext()
    private var listener: OtherAppsListener? = null

    /**
     * Builds a new Retrofit instance from the shared builder on every fetch; on Android, Retrofit
     * delivers these callbacks on the main thread.
     */
    private fun fetchOurApps(groupType: OtherApp) {
        NetworkClient.retrofit
            .build()
            .create(OtherAppsApi::class.java)
            .getOurApps(groupType.code)
            .enqueue(object : Callback<List<MymApps>> {

                override fun onResponse(call: Call<List<MymApps>>, response: Response<List<MymApps>>) {
                    // A response that is not successful is reported as an error.
                    if (response.isSuccessful) {
                        val apps = response.body()
                        Log.d("MymOtherApps", "onResponse: $apps")
                        if (apps != null && apps.isNotEmpty()) {
                            filterAndStoreApps(apps)
                        } else {
                            // An empty body also counts as an error, so the stored cache and its
                            // timestamp stay as they were.
                            listener?.onError("MymOtherApps our apps is null")
                        }
                    } else {
                        listener?.onError("MymOtherApps response ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<List<MymApps>>, t: Throwable) {
                    Log.e("MymOtherApps", "onFailure: ${t.message}")
                    // When t.message is null, toString() passes the text "null" to the listener.
                    listener?.onError(t.message.toString())
                }
            })
    }

    private fun filterAndStoreApps(list: List<MymApps>) {
        // Leaves out this app itself; nothing is kept while no context is set
        val packageName = appContext?.packageName
        val filteredApps = list.filter { packageName != null && it.appPackageName != packageName }
        MymOurAppsManager.saveApps(filteredApps)

        listener?.onAppsLoaded(filteredApps)

        val iconUrls = filteredApps.map { it.appIconUrl }
        // randomOrNull picks one URL at random, or gives null when the filtered list is empty.
        val randomIconUrl = iconUrls.randomOrNull(Random)

        appContext?.let { context ->
            Glide.with(context).asDrawable().load(randomIconUrl).into(object :
                CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    /**
     * Example: a list saved two hours ago, with forceUpdate not set, is delivered at once. An
     * empty cache, or one older than a day, triggers fetchOurApps, whose result arrives later
     * through the listener.
     */
    fun loadApps(groupType: OtherApp) : OtherAppsFetcher {
        listener?.onRetry()
        val savedApps = MymOurAppsManager.getApps()
        if (savedApps.isNotEmpty() && !MymOurAppsManager.isUpdateNeeded()) {
            listener?.onAppsLoaded(savedApps)
        } else {
            fetchOurApps(groupType)
        }
        return this
    }

    /**
     * Replaces any earlier listener, so only one listener is notified.
     */
    fun setListener(listener: OtherAppsListener) : OtherAppsFetcher {
        this.listener = listener
        return this
    }
}
