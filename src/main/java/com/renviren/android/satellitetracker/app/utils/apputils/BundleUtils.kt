/*
 * Reads a Parcelable from a possibly null bundle across API levels, returning null when the bundle
 * is null.
 */
package com.renviren.android.satellitetracker.app.utils.apputils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object BundleUtils {
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle?, key: String?, clazz: Class<T>): T? = bundle?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable(key, clazz)
        } else {
            // Before API 33 the untyped getter is used, and any exception it throws becomes null.
            runCatching { it.getParcelable<T>(key) }.getOrNull()
        }
    }
}
