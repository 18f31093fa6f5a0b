/*
 * Maps remote keys to tag choices; fromKey returns BestValue, not NoTag, for a null or unknown
 * key.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.paywall

/** What the yearly product's tag says (remote "paywall_yearly_tag_status"). */
enum class TagStatus(val key: String) {
    NoTag("none"),
    BestValue("best_value"),
    Savings("savings"),
    DiscountStatus("discount");

    companion object {
        @JvmStatic
        fun fromKey(key: String?): TagStatus = entries.firstOrNull { it.key == key } ?: BestValue
    }
}
