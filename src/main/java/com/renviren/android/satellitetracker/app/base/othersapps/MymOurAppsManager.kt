/*
 * Keeps process-wide settings and a cached app list for the other-apps screen in one singleton.
 * Callers pass a Context to init, then chain setters, and the screen reads the values back through
 * the getters. saveApps stores the list as JSON in the "MymApps" preferences along with a
 * timestamp, and getApps reads it back. isUpdateNeeded compares that timestamp with the clock, so
 * OtherAppsFetcher can choose between the cache and the network.
 */
package com.renviren.android.satellitetracker.app.base.othersapps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import app.remoteconfig.RemoteConfigHelper

/**
 * Holds the shared configuration for the other-apps dialog. Setters return the object so calls can
 * be chained. Call init first: getApps, isUpdateNeeded and saveApps use appContext!! and
 * throw while it is null.
 */
@SuppressLint("StaticFieldLeak")
object MymOurAppsManager {
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    private var icon: Drawable? = null

    private var headerText: String? = null

    private var titleColorRes: Int? = null

    private var textBackgroundRes: Int? = null

    private var textColorRes: Int? = null

    private var closeButtonRes: Int? = null

    private var buttonTextRes: Int? = null

    /**
     * Defaults to OtherApp.RENVIREN until setOtherApp replaces it.
     */
    private var groupType: OtherApp = OtherApp.RENVIREN
    private var mainKey: String? = null
    private var secondaryKey: String? = null
    private var extraKey: String? = null
    private var defaultKey: String? = null
    /**
     * Once forceUpdate() sets this, nothing here resets it, so every later isUpdateNeeded call
     * returns true.
     */
    private var forceUpdate = false

    /**
     * Records the wall-clock time of the last save, which is where isUpdateNeeded starts its
     * one-day window; apply writes to disk asynchronously.
     */
    private fun saveLastUpdateTime() {
        val currentTime = System.currentTimeMillis()
        val sharedPreferences = appContext!!.getSharedPreferences("MymApps", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong("last_update_time", currentTime)
        editor.apply()
    }


    fun getTextBackgroundRes(): Int? = textBackgroundRes

    /**
     * Returns an empty list when nothing is stored, because Gson returns null for a null JSON
     * string and the elvis operator replaces it. The TypeToken keeps the List<MymApps> element
     * type, which a plain class literal would lose to erasure.
     */
    fun getApps(): List<MymApps> {
        val sharedPreferences = appContext!!.getSharedPreferences("MymApps", Context.MODE_PRIVATE)

        val jsonString = sharedPreferences.getString("our_apps", null)

        val gson = com.google.gson.Gson()

        val type = object : com.google.gson.reflect.TypeToken<List<MymApps>>() {}.type

        return gson.fromJson<List<MymApps>>(jsonString, type) ?: kotlin.collections.emptyList()
    }

    fun getIcon(): Drawable? = icon
    /**
     * Only the exact value "icon_gift" maps to the gift click event; every other config value maps
     * to the random-icon event.
     */
    fun getClickEventName(): String {
        val iconConfig = RemoteConfigHelper.getInstance().getString("our_apps_toolbar_icon_type")
        return if (iconConfig == "icon_gift") {
            "our_apps_gift_icon_click"
        } else {
            "our_apps_random_icon_click"
        }

    }

    fun getAppContext(): Context? = appContext
    fun getCloseButtonRes(): Int? = closeButtonRes
    fun getTextColorRes(): Int? = textColorRes
    fun getButtonTextRes(): Int? = buttonTextRes
    fun getTitleColorRes(): Int? = titleColorRes
    fun getHeaderText(): String? = headerText

    /**
     * With no saved time, the default of 0 makes the difference equal to the current time, so an
     * update is needed. Example: a save at 1,000,000 ms and a current time of 87,400,001 ms give
     * 86,400,001 > 86,400,000, so the result is true. Exactly one day does not count.
     */
    fun isUpdateNeeded(): Boolean {
        val appSharedPreferences = appContext!!.getSharedPreferences("MymApps", Context.MODE_PRIVATE)

        val lastUpdateTime = appSharedPreferences.getLong("last_update_time", 0L)

        val currentTime = System.currentTimeMillis()
        // 86,400,000 fits in an Int, and the subtraction below widens it to Long.
        val oneDayInMillis = 24 * 60 * 60 * 1000
        val dayPassed = currentTime - lastUpdateTime > oneDayInMillis
        return if (forceUpdate) true else dayPassed
    }

    /**
     * Replaces the whole stored list and then stamps the time, so every save restarts the one-day
     * window, even when the list is empty.
     */
    fun saveApps(apps: List<MymApps>) {
        val sharedPreferences = appContext!!.getSharedPreferences("MymApps", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = com.google.gson.Gson()
        val json = gson.toJson(apps)
        editor.putString("our_apps", json)
        editor.apply()

        saveLastUpdateTime()
    }

    fun setTextBackgroundRes(resId: Int): MymOurAppsManager {
        textBackgroundRes = resId
        return this
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setIcon(resId: Int): MymOurAppsManager {
        try {
            // Without a prior init, the safe call yields null and clears any earlier icon.
            icon = appContext?.getDrawable(resId)
        } catch (e: Exception) {
            // keeps the previous icon when the resource can't be loaded
        }
        return this
    }

    fun init(context: Context): MymOurAppsManager {
        appContext = context
        return this
    }

    fun setCloseButtonRes(resId: Int): MymOurAppsManager {
        closeButtonRes = resId
        return this
    }

    fun setTextColorRes(resId: Int): MymOurAppsManager {
        textColorRes = resId
        return this
    }

    fun setOtherApp(groupType: OtherApp): MymOurAppsManager {
        this.groupType = groupType
        return this
    }

    fun setTitleColorRes(resId: Int): MymOurAppsManager {
        titleColorRes = resId
        return this
    }

    /** Paywall placement ids the application hands on (read through common.PaywallKeys). */
    fun setMainKey(key: String): MymOurAppsManager = apply { mainKey = key }
    fun setSecondaryKey(key: String): MymOurAppsManager = apply { secondaryKey = key }
    fun setExtraKey(key: String): MymOurAppsManager = apply { extraKey = key }
    fun setDefaultKey(key: String): MymOurAppsManager = apply { defaultKey = key }
    fun getMainKey(): String? = mainKey
    fun getSecondaryKey(): String? = secondaryKey
    fun getExtraKey(): String? = extraKey
    fun getDefaultKey(): String? = defaultKey

    /**
     * Makes the cache count as stale from now on, whatever its age.
     */
    fun forceUpdate(): MymOurAppsManager {
        forceUpdate = true
        return this
    }
}
