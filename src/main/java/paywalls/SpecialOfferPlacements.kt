package paywalls

import app.selnodex.SelnodexManager
import com.selnodex.models.SelnodexPaywallProduct
import common.PaywallKeys

/** Placements of the special offer: the offer itself, its later discount, and the regular paywall it is compared with. */
object SpecialOfferPlacements {
    fun primaryPlacement(): String = "special_offer"
    fun fallbackPlacement(): String = "special_offer_discount"
    fun defaultPlacement(): String = PaywallKeys.defaultKey()
}

/** The product's price as the store shows it; empty when there is no product. */
fun SelnodexPaywallProduct?.formatPrice(): String = this?.price?.localizedString ?: ""

/** Whether this placement offers a trial. */
fun String.hasTrial(): Boolean = SelnodexManager.hasTrialForPlacement(this)
