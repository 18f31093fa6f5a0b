/*
 * Re-exposes helpers from utils.apputils under the names the satellite screens use. Type aliases
 * cover preferences and item clicks, and two objects simply delegate their calls. JvmStatic lets
 * Java call NavigationHelper.navigate and AppUtils.getParcelableFromBundle without going through
 * INSTANCE.
 */
package com.renviren.android.satellitetracker.app.apputils

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.renviren.android.satellitetracker.app.utils.apputils.BundleUtils
import com.renviren.android.satellitetracker.app.utils.apputils.NavigationUtils
import com.renviren.android.satellitetracker.app.utils.apputils.PreferencesHelper

/** The satellite screens' names for the shared helpers of `utils.apputils`. */
typealias SharedPrefsHelper = PreferencesHelper

typealias ItemClickListener = com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener

/**
 * A second name for the same interface as ItemClickListener, so the two aliases are
 * interchangeable.
 */
typealias OnItemClickListener = com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener

/** Navigates only from the expected current destination. */
object NavigationHelper {
    /**
     * JvmOverloads generates Java overloads that leave out navOptions, or both args and
     * navOptions. The omitted arguments are passed as null.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, actionId: Int, currentDestinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
        NavigationUtils.navigate(navController, actionId, currentDestinationId, args, navOptions)
}

object AppUtils {
    @JvmStatic
    fun <T : Parcelable> getParcelableFromBundle(bundle: Bundle?, key: String?, clazz: Class<T>): T? =
        BundleUtils.getParcelableCompat(bundle, key, clazz)
}
