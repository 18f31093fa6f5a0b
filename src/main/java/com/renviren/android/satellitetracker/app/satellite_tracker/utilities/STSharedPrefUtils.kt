/*
 * Stores and reads a few app settings as key-value pairs in the shared preferences supplied by
 * AppContextHolder. Every accessor wraps those preferences in a new SharedPrefsHelper and reads or
 * writes one fixed key. Long getters return 0 when the key is absent. The selected satellite
 * summary is stored as an object and read back through a captured generic type. Every call throws
 * NullPointerException if the holder or its preferences are null.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.utilities

import com.google.gson.reflect.TypeToken
import com.renviren.android.satellitetracker.app.apputils.SharedPrefsHelper
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import core.AppContextHolder
import java.lang.reflect.Type

class STSharedPrefUtils {
    companion object {
        fun setLastUpdateTime(value: Long) {
            SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).putLong("last_update_time_key", value)
        }

        fun getSelectedSatelliteSummary(): STSatelliteSummary? {
            // Returns null when nothing has been saved under the key. The type argument tells the
            // helper which class to rebuild.
            return SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).getObject("selected_satellite_summary_key", null, satelliteSummaryType)
        }

        fun setSelectedSatelliteSummary(value: STSatelliteSummary) {
            SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).putObject("selected_satellite_summary_key", value)
        }

        /**
         * An anonymous TypeToken subclass keeps the generic type at runtime for deserialization.
         * It is set up with the companion object, before any of its functions can run.
         */
        private val satelliteSummaryType: Type = object : TypeToken<STSatelliteSummary>() {}.type

        /**
         * Reads and writes a Long under the key shown. It defaults to 0.
         */
        fun getSatelliteSummaryType(): Long {
            return SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).getLong("ar_view_show_number_key", 0L)
        }

        fun setSatelliteSummaryType(value: Long) {
            SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).putLong("ar_view_show_number_key", value)
        }

        fun getMenuArViewShowNumber(): Long {
            return SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).getLong("menu_ar_view_show_number_key", 0L)
        }

        fun setMenuArViewShowNumber(value: Long) {
            SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).putLong("menu_ar_view_show_number_key", value)
        }

        fun getMenuMapViewShowNumber(): Long {
            return SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).getLong("menu_map_view_show_number_key", 0L)
        }

        fun setMenuMapViewShowNumber(value: Long) {
            SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).putLong("menu_map_view_show_number_key", value)
        }

        fun getMenuSatelliteViewShowNumber(): Long {
            return SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).getLong("menu_satellite_view_show_number_key", 0L)
        }

        fun setMenuSatelliteViewShowNumber(value: Long) {
            SharedPrefsHelper(AppContextHolder.getInstance()?.getPreferences()!!).putLong("menu_satellite_view_show_number_key", value)
        }
    }

}
