/*
 * Static text setters for paywall views, called with the view and the bound product, a flag or a
 * TagStatus; @JvmStatic lets Java and generated binding code call them as plain static methods.
 * Most of them go through show, which hides the view when the text is null or empty, so a missing
 * product collapses the view instead of leaving a blank gap. Price strings join the product's
 * localized price with periodName, and trial texts come from SelnodexManager.hasTrial and
 * getTrialPeriodText.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.paywall

import android.view.View
import android.widget.TextView
import app.selnodex.SelnodexManager
import caltarix.R
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import common.formatPricePerWeek
import common.getTrialPeriodText

/** Texts of the paywall layouts, from the product the binding holds. */
object PaywallTextBindings {

    /**
     * Missing subscription details or any unit other than week, month or year give an empty
     * string, which the price formats then receive as the period name.
     */
    private fun periodName(view: View, product: SelnodexPaywallProduct): String {
        val res = when (product.subscriptionDetails?.subscriptionPeriod?.unit) {
            SelnodexPeriodUnit.WEEK -> R.string.paywall_period_week
            SelnodexPeriodUnit.MONTH -> R.string.paywall_period_month
            SelnodexPeriodUnit.YEAR -> R.string.paywall_period_year
            else -> return ""
        }
        return view.context.getString(res)
    }

    private fun TextView.show(value: CharSequence?) {
        text = value ?: ""
        // Empty text counts as absent: it is set as blank and the view becomes GONE.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** "3 days free, then $4.99 / week", or the plain price when there is no trial. */
    @JvmStatic
    fun bindTrialLabel(view: TextView, product: SelnodexPaywallProduct?) {
        // show(null) returns Unit, so this line both hides the view and leaves the function.
        if (product == null) return view.show(null)
        val price = view.context.getString(R.string.paywall_price_per_period, product.price.localizedString, periodName(view, product))
        view.show(
            if (SelnodexManager.hasTrial(product)) {
                view.context.getString(R.string.paywall_trial_then, getTrialPeriodText(product, view.context), price)
            } else price
        )
    }

    @JvmStatic
    fun bindBadgeLabel(view: TextView, product: SelnodexPaywallProduct?) = view.show(product?.localizedTitle)

    /** The weekly share of the price, e.g. "$0.77 / week" for a yearly plan. */
    @JvmStatic
    fun bindTrialPrice(view: TextView, product: SelnodexPaywallProduct?) {
        // An empty weekly price hides the view; otherwise it goes into the same per-period format
        // with the week name.
        val weekly = formatPricePerWeek(product)
        view.show(if (weekly.isEmpty()) null else view.context.getString(R.string.paywall_price_per_period, weekly, view.context.getString(R.string.paywall_period_week)))
    }

    @JvmStatic
    fun bindSelectedLabel(view: TextView, trialOn: Boolean) =
        view.setText(if (trialOn) R.string.paywall_trial_enabled else R.string.paywall_trial_disabled)

    @JvmStatic
    fun bindSelectedState(view: View, selected: Boolean) {
        view.isSelected = selected
        // Both flags are set so selectors keyed on either the selected or the activated state
        // follow the choice.
        view.isActivated = selected
    }

    @JvmStatic
    fun bindPriceText(view: TextView, product: SelnodexPaywallProduct?) = view.show(product?.price?.localizedString)

    @JvmStatic
    fun bindPriceDetail(view: TextView, product: SelnodexPaywallProduct?) {
        if (product == null) return view.show(null)
        view.show(
            if (SelnodexManager.hasTrial(product)) getTrialPeriodText(product, view.context)
            else view.context.getString(R.string.paywall_per_period, periodName(view, product))
        )
    }

    @JvmStatic
    fun bindProductTitle(view: TextView, product: SelnodexPaywallProduct?) = view.show(product?.localizedTitle)

    /** The yearly product carries the tag; the others none. */
    @JvmStatic
    fun bindTagText(view: TextView, product: SelnodexPaywallProduct?, status: TagStatus?) {
        // The tag shows only when the product is yearly and status is BestValue, Savings or
        // DiscountStatus; NoTag or a null status leave res at 0 and hide the view.
        val yearly = product != null && SelnodexManager.matchesPeriod(product, SelnodexPeriodUnit.YEAR)
        val res = when (status) {
            TagStatus.BestValue -> R.string.paywall_tag_best_value
            TagStatus.Savings -> R.string.paywall_tag_savings
            TagStatus.DiscountStatus -> R.string.paywall_tag_discount
            else -> 0
        }
        view.show(if (yearly && res != 0) view.context.getString(res) else null)
    }

    @JvmStatic
    fun bindPriceLabel(view: TextView, product: SelnodexPaywallProduct?) {
        if (product == null) return view.show(null)
        view.show(view.context.getString(R.string.paywall_price_per_period, product.price.localizedString, periodName(view, product)))
    }
}
