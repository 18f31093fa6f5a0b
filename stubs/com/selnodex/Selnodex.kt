// Stand-in for the Selnodex paywall/billing SDK (com.selnodex.Selnodex): the called members only.
// It answers UNPAID: no access level is active, a purchase never completes (no billing service here),
// restore finds nothing. Tests may put an access level into activeAccessLevels to act as a paid user.
package com.selnodex

import android.app.Activity
import android.app.Application
import com.selnodex.models.SelnodexAccessLevel
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexEligibility
import com.selnodex.models.SelnodexIntroductoryOfferPhase
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.selnodex.models.SelnodexPrice
import com.selnodex.models.SelnodexPricingPhase
import com.selnodex.models.SelnodexPricingPhases
import com.selnodex.models.SelnodexProductDetails
import com.selnodex.models.SelnodexProductSubscriptionPeriod
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.models.SelnodexSubscriptionDetails
import com.selnodex.models.SelnodexSubscriptionOfferDetails
import com.selnodex.utils.SelnodexError
import com.selnodex.utils.SelnodexErrorCode
import com.selnodex.utils.SelnodexResult

object Selnodex {

    /** Access levels that are active. Empty: the user has paid nothing. Only tests add to it. */
    @JvmField
    val activeAccessLevels: MutableSet<String> = mutableSetOf()

    private var config: SelnodexConfig? = null
    private var customerUserId: String? = null
    private val customAttributes = linkedMapOf<String, String>()
    private val integrationIds = linkedMapOf<String, String>()
    private val shownPaywalls = mutableListOf<String>()

    fun activate(context: Application, config: SelnodexConfig) {
        this.config = config
        customerUserId = config.customerUserId
    }

    private fun profile() = SelnodexProfile(
        profileId = "local-profile",
        customerUserId = customerUserId,
        accessLevels = activeAccessLevels.associateWith { SelnodexAccessLevel(it, true) },
    )

    fun getProfile(callback: (SelnodexResult<SelnodexProfile>) -> Unit) = callback(SelnodexResult.Success(profile()))

    fun identify(customerUserId: String, callback: (SelnodexError?) -> Unit) {
        this.customerUserId = customerUserId
        callback(null)
    }

    fun updateProfile(params: SelnodexProfileParameters, callback: (SelnodexError?) -> Unit) {
        customAttributes.putAll(params.customAttributes)
        callback(null)
    }

    fun updateAttribution(attribution: Any, source: String, callback: (SelnodexError?) -> Unit) {
        integrationIds["attribution_$source"] = attribution.toString()
        callback(null)
    }

    fun setIntegrationIdentifier(key: String, value: String, callback: (SelnodexError?) -> Unit) {
        integrationIds[key] = value
        callback(null)
    }

    fun getPaywall(placementId: String, locale: String, callback: (SelnodexResult<SelnodexPaywall>) -> Unit) {
        val discounted = placementId.contains("offer") || placementId.contains("discount")
        val ids = CATALOGUE.keys.map { if (discounted) "${it}_discount" else it }
        callback(SelnodexResult.Success(SelnodexPaywall(placementId, locale, ids)))
    }

    fun getPaywallProducts(paywall: SelnodexPaywall, callback: (SelnodexResult<List<SelnodexPaywallProduct>>) -> Unit) {
        val products = paywall.vendorProductIds.mapNotNull { id ->
            val base = CATALOGUE[id.removeSuffix("_discount")] ?: return@mapNotNull null
            val factor = if (id.endsWith("_discount")) 0.5 else 1.0
            product(id, base, factor)
        }
        if (products.isEmpty()) {
            callback(SelnodexResult.Error(SelnodexError(SelnodexErrorCode.NO_PRODUCTS_FOUND, "No products for ${paywall.placementId}")))
        } else {
            callback(SelnodexResult.Success(products))
        }
    }

    fun logShowPaywall(paywall: SelnodexPaywall, callback: (SelnodexError?) -> Unit) {
        shownPaywalls += paywall.placementId
        callback(null)
    }

    /** There is no billing service here, so a purchase never completes. */
    fun makePurchase(activity: Activity, product: SelnodexPaywallProduct, callback: (SelnodexResult<SelnodexPurchaseResult>) -> Unit) {
        callback(SelnodexResult.Error(SelnodexError(SelnodexErrorCode.BILLING_UNAVAILABLE, "Billing is not available")))
    }

    /** Nothing was bought here: the restored profile holds only what is already active. */
    fun restorePurchases(callback: (SelnodexResult<SelnodexProfile>) -> Unit) = callback(SelnodexResult.Success(profile()))

    private class Plan(val title: String, val unit: SelnodexPeriodUnit, val period: String, val price: Double, val trialDays: Int)

    private val CATALOGUE = linkedMapOf(
        "weekly_trial" to Plan("Weekly", SelnodexPeriodUnit.WEEK, "P1W", 4.99, 3),
        "weekly" to Plan("Weekly", SelnodexPeriodUnit.WEEK, "P1W", 4.99, 0),
        "monthly" to Plan("Monthly", SelnodexPeriodUnit.MONTH, "P1M", 9.99, 0),
        "yearly_trial" to Plan("Yearly", SelnodexPeriodUnit.YEAR, "P1Y", 39.99, 7),
        "yearly" to Plan("Yearly", SelnodexPeriodUnit.YEAR, "P1Y", 39.99, 0),
    )

    private fun product(id: String, plan: Plan, factor: Double): SelnodexPaywallProduct {
        val amount = Math.round(plan.price * factor * 100) / 100.0
        val micros = Math.round(amount * 1_000_000)
        val price = SelnodexPrice(amount, "USD", "$")
        val phases = buildList {
            if (plan.trialDays > 0) add(SelnodexPricingPhase(0L, "P${plan.trialDays}D", "Free"))
            add(SelnodexPricingPhase(micros, plan.period, price.localizedString))
        }
        return SelnodexPaywallProduct(
            vendorProductId = id,
            localizedTitle = plan.title,
            price = price,
            subscriptionDetails = SelnodexSubscriptionDetails(
                introductoryOfferEligibility = if (plan.trialDays > 0) SelnodexEligibility.ELIGIBLE else SelnodexEligibility.NOT_APPLICABLE,
                subscriptionPeriod = SelnodexProductSubscriptionPeriod(plan.unit, 1),
                introductoryOfferPhases = if (plan.trialDays > 0) {
                    listOf(SelnodexIntroductoryOfferPhase(SelnodexProductSubscriptionPeriod(SelnodexPeriodUnit.DAY, plan.trialDays)))
                } else emptyList(),
            ),
            productDetails = SelnodexProductDetails(id, plan.title, listOf(SelnodexSubscriptionOfferDetails("$id-offer", SelnodexPricingPhases(phases)))),
        )
    }
}
