/*
 * Wraps SharedPreferences with typed getters and setters and stores arbitrary objects as Gson JSON
 * strings. Each write goes through core-ktx edit, which applies asynchronously.
 */
package com.renviren.android.satellitetracker.app.utils.apputils

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import java.lang.reflect.Type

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

    /** The object stored as JSON under [key], or [defaultValue] when none is stored. */
    fun <T> getObject(key: String?, defaultValue: T?, type: Type): T? {
        val json = settings.getString(key, null) ?: return defaultValue
        return Gson().fromJson<T>(json, type) ?: defaultValue
    }

    fun putObject(key: String?, value: Any?) {
        // Writing a null string through the editor removes the key, so a later getObject returns
        // its default.
        settings.edit { putString(key, if (value == null) null else Gson().toJson(value)) }
    }
}
