package common

import com.renviren.android.satellitetracker.app.base.othersapps.MymOurAppsManager

/** Paywall placement ids, as the application configured them (MyApplication hands them to the manager). */
object PaywallKeys {
    private const val MAIN = "main_paywall"
    private const val SECONDARY = "secondary_paywall"

    @JvmStatic
    fun defaultKey(): String = MymOurAppsManager.getDefaultKey() ?: primaryKey()

    @JvmStatic
    fun primaryKey(): String = MymOurAppsManager.getMainKey() ?: MAIN

    @JvmStatic
    fun secondaryKey(): String = MymOurAppsManager.getSecondaryKey() ?: SECONDARY
}
