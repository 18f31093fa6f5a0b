package com.renviren.android.satellitetracker.app.prinerel

import ads.AdRequest
import features.FeatureFlags

/**
 * A PrineRel ad request. The app id and the zone id are remote-config values named by
 * [withIds]; [enableKey] is the remote boolean that switches the placement on.
 */
class PrineRelRequest(enableKey: String?) : AdRequest(enableKey) {
    private var appIdKey: String? = null
    private var zoneIdKey: String? = null

    fun withIds(appIdKey: String, zoneIdKey: String): AdRequest {
        this.appIdKey = appIdKey
        this.zoneIdKey = zoneIdKey
        return this
    }

    fun getAppId(): String? = appIdKey?.let { FeatureFlags.remoteConfig().getString(it) }

    fun getZoneId(): String? = zoneIdKey?.let { FeatureFlags.remoteConfig().getString(it) }
}
