/*
 * Adds each positive ad revenue amount to the stored running total and then sends it as a USD
 * revenue event. Null, zero or negative amounts do neither.
 */
package revenue

import android.content.Context
import app.adjust.AdjustTracker
import preferences.LocalPreferences

/** Reports ad revenue (in USD) to the attribution SDK. */
object AdRevenueTracker {
    private const val AD_REVENUE_EVENT = "ad_revenue"

    @JvmStatic
    fun track(context: Context, revenue: Double?) {
        if (revenue == null || revenue <= 0.0) return
        LocalPreferences(context).addRevenue(revenue)
        AdjustTracker.trackEvent(context, AD_REVENUE_EVENT, "USD", revenue, null)
    }
}
