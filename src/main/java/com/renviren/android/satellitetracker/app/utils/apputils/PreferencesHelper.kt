package com.renviren.android.satellitetracker.app.utils.apputils

import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesHelper internal constructor(private val settings: SharedPreferences) {

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return settings.getBoolean(key, defaultValue)
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        return settings.getFloat(key, defaultValue)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return settings.getInt(key, defaultValue)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return settings.getLong(key, defaultValue)
    }

    fun putBoolean(key: String?, value: Boolean) {
        settings.edit { putBoolean(key, value) }
    }

    fun putInt(key: String?, value: Int) {
        settings.edit { putInt(key, value) }
    }

    fun putLong(key: String?, value: Long) {
        settings.edit { putLong(key, value) }
    }
}
