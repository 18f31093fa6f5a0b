// Stand-in for the Selnodex paywall/billing SDK (com.selnodex.models): the called members only.
package com.selnodex.models

enum class SelnodexEligibility { ELIGIBLE, INELIGIBLE, NOT_APPLICABLE }

enum class SelnodexPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

data class SelnodexProductSubscriptionPeriod(val unit: SelnodexPeriodUnit, val numberOfUnits: Int)

data class SelnodexIntroductoryOfferPhase(val subscriptionPeriod: SelnodexProductSubscriptionPeriod?)

data class SelnodexSubscriptionDetails(
    val introductoryOfferEligibility: SelnodexEligibility,
    val subscriptionPeriod: SelnodexProductSubscriptionPeriod?,
    val introductoryOfferPhases: List<SelnodexIntroductoryOfferPhase>,
)

data class SelnodexPrice(val amount: Double, val currencyCode: String, val currencySymbol: String) {
    val localizedString: String get() = String.format("%s%.2f", currencySymbol, amount)
}

/** Shape of the store's product details: offers with pricing phases. */
data class SelnodexPricingPhase(val priceAmountMicros: Long, val billingPeriod: String, val formattedPrice: String)

data class SelnodexPricingPhases(val pricingPhaseList: List<SelnodexPricingPhase>)

data class SelnodexSubscriptionOfferDetails(val offerToken: String, val pricingPhases: SelnodexPricingPhases)

data class SelnodexProductDetails(
    val productId: String,
    val title: String,
    val subscriptionOfferDetails: List<SelnodexSubscriptionOfferDetails>?,
)

data class SelnodexPaywallProduct(
    val vendorProductId: String,
    val localizedTitle: String,
    val price: SelnodexPrice,
    val subscriptionDetails: SelnodexSubscriptionDetails?,
    val productDetails: SelnodexProductDetails,
)

data class SelnodexPaywall(val placementId: String, val locale: String, val vendorProductIds: List<String>)

data class SelnodexAccessLevel(val id: String, val isActive: Boolean)

data class SelnodexProfile(val profileId: String, val customerUserId: String?, val accessLevels: Map<String, SelnodexAccessLevel>)

class SelnodexProfileParameters private constructor(val customAttributes: Map<String, String>) {
    class Builder {
        private val attributes = linkedMapOf<String, String>()
        fun withCustomAttribute(key: String, value: String) = apply { attributes[key] = value }
        fun build() = SelnodexProfileParameters(attributes.toMap())
    }
}

class SelnodexConfig private constructor(
    val publicSdkKey: String,
    val observerMode: Boolean,
    val customerUserId: String?,
    val ipAddressCollectionDisabled: Boolean,
    val adIdCollectionDisabled: Boolean,
) {
    class Builder(private val publicSdkKey: String) {
        private var observerMode = false
        private var customerUserId: String? = null
        private var ipDisabled = false
        private var adIdDisabled = false
        fun withObserverMode(value: Boolean) = apply { observerMode = value }
        fun withCustomerUserId(value: String) = apply { customerUserId = value }
        fun withIpAddressCollectionDisabled(value: Boolean) = apply { ipDisabled = value }
        fun withAdIdCollectionDisabled(value: Boolean) = apply { adIdDisabled = value }
        fun build() = SelnodexConfig(publicSdkKey, observerMode, customerUserId, ipDisabled, adIdDisabled)
    }
}

sealed class SelnodexPurchaseResult {
    data class Success(val profile: SelnodexProfile) : SelnodexPurchaseResult()
    data object UserCanceled : SelnodexPurchaseResult()
    data object Pending : SelnodexPurchaseResult()
}
