/*
 * Converts subscription prices to a per-week figure for comparison and display, decides whether a
 * trial is offered, and makes the paywall's call to action sway. Both price paths take the first
 * offer's first paid phase and divide it by the same weeks-per-period table.
 */
package common

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.selnodex.SelnodexManager
import app.remoteconfig.RemoteConfigHelper
import com.selnodex.models.SelnodexPaywallProduct
import caltarix.R
import kotlin.math.roundToInt

fun View.startShakeAnimation() {
    // Slides 20 pixels right and back again, repeating until the animation is cleared.
    val shake = TranslateAnimation(0f, 20f, 0f, 0f).apply {
        duration = 500 // Длительность покачивания
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }
    startAnimation(shake)
}

/** The paywall's call to action sways to draw the eye. */
fun applyPaywallStyle(view: View) = view.startShakeAnimation()

/**
 * Example: a yearly plan of 52.143 is 1.00 a week; against 2.00 a week that gives (1 - 0.5) * 100
 * = 50. A missing price, or a comparison price of zero or less, gives 0. Results are clamped to
 * 0..99, so a yearly plan that costs more per week shows 0.
 */
fun yearlySavingsPercent(yearlyProduct: SelnodexPaywallProduct, comparedWith: SelnodexPaywallProduct?): Int {
    val yearlyWeekly = weeklyPriceOf(yearlyProduct) ?: return 0
    val comparedWeekly = weeklyPriceOf(comparedWith) ?: return 0
    if (comparedWeekly <= 0.0) return 0
    val percent = (1.0 - (yearlyWeekly / comparedWeekly)) * 100.0
    return percent.roundToInt().coerceIn(0, 99)
}

private fun weeklyPriceOf(product: SelnodexPaywallProduct?): Double? {
    val offerDetails = product?.productDetails
        ?.subscriptionOfferDetails
        ?.firstOrNull()
    // Free trial phases carry zero micros, so skipping them picks the first paid phase.
    val phase = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros > 0 }
        ?: return null

    // Micros are millionths of the currency unit, so 4990000 becomes 4.99.
    val price = phase.priceAmountMicros / 1_000_000.0
    // Unknown periods are treated as already weekly.
    val divider = when (phase.billingPeriod) {
        "P1Y" -> 52.143 // недель в году
        "P1M" -> 4.345 // недель в месяце
        "P1W" -> 1.0
        else -> 1.0
    }
    return price / divider
}

fun isTrialPlacement(placement: String): Boolean {
    val hasTrial = SelnodexManager.hasTrialForPlacement(placement)
    val remoteFlagEnabled = RemoteConfigHelper.getInstance().getBoolean("paywall_trial_enabled_at_start")
    // A trial counts only when both the remote flag and the placement allow it.
    val b = remoteFlagEnabled && hasTrial
    Log.d("Paywall", "trialEnableAtStart: $hasTrial, b: $b")
    return b
}

fun getTrialPeriodText(product: SelnodexPaywallProduct, context: Context): String {
    val firstTrial = product.subscriptionDetails
        ?.introductoryOfferPhases
        ?.firstOrNull()

    // Without an introductory phase the count shown is 0.
    val numberOfUnits = firstTrial?.subscriptionPeriod?.numberOfUnits ?: 0
    return context.getString(R.string.paywall_trial_js_days, numberOfUnits)
}

/**
 * A missing product, offer or paid phase yields an empty string instead of a price.
 */
fun formatPricePerWeek(product: SelnodexPaywallProduct?): String {
    if (product == null) return ""

    val offerDetails = product.productDetails
        .subscriptionOfferDetails
        ?.firstOrNull()
        ?: return ""

    val phase = offerDetails.pricingPhases.pricingPhaseList.firstOrNull {
        it.priceAmountMicros > 0L
    } ?: return ""

    val price = phase.priceAmountMicros / 1_000_000.0
    val currency = product.price.currencySymbol
    val period = phase.billingPeriod

    // Uses the same weekly division as weeklyPriceOf, so 52.143 per year formats as 1.00.
    val weeklyPrice = when(period) {
        "P1Y" -> price / 52.143
        "P1M" -> price / 4.345
        "P1W" -> price
        else -> price
    }

    // Uses the default locale, so the decimal separator follows the device settings.
    return String.format("%s%.2f", currency, weeklyPrice)
}
