/*
 * Supplies the fallback values for the remote-config keys as a single map, grouped by start flow,
 * ads, paywall and rating, and attribution. StartActivity names several of these keys directly:
 * "app_open_start_enable", "prinerel_app_id" and "app_open_inters_zone_id".
 */
package com.renviren.android.satellitetracker.app

/** In-app defaults of every remote-config key the app reads. */
object AppConfigs {
    /**
     * Builds a fresh map on each call. Numeric defaults are Long literals such as 10L and 3000L
     * rather than Int, so a caller reading them as Long gets a matching type. For example,
     * "s1_loading_time_in_ms" is 3000L, which is three seconds.
     */
    fun getDefaults(): Map<String, Any> = mapOf(
        // start and tutorial
        "tutorial_frequency" to "once",
        "notif_permission" to "",
        "tutorial_without_native" to false,
        "tutorial_page_count" to 0L,
        "tutorial_pages_no_ad" to "",
        "tutorial_button_location" to "bottom_right",
        "s1_timeout" to 10L,
        "s2_timeout" to 10L,
        "s1_loading_time_in_ms" to 3000L,
        // ads
        "prinerel_app_id" to "satellite_tracker",
        "app_open_inters_zone_id" to "app_open_start",
        "inters_zone_id" to "inters_main",
        "app_open_start_enable" to true,
        "tutorial_inters_enable" to true,
        "main_inters_enable" to true,
        "total_inters_count" to 0L,
        "flight_tracker_banner_enabled" to true,
        "flight_tracker_inters_enabled" to true,
        "flight_tracker_native_enabled" to true,
        // paywall and rating
        "paywall_products_vertical" to true,
        "paywall_black_friday_enabled" to false,
        "paywall_show_secured_by_google" to true,
        "paywall_yearly_tag_status" to "",
        "paywall_trial_enabled_at_start" to false,
        "pre_paywall_enabled_first" to false,
        "pre_paywall_enabled_after_first" to false,
        "rate_enable" to true,
        // attribution and other apps
        "average_time_in_app" to 0L,
        "average_time_in_app_id" to "",
        "our_apps_toolbar_icon_type" to "icon_gift",
    )
}
