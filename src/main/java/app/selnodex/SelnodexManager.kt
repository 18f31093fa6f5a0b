/*
 * Wraps the Selnodex subscription SDK for the app. It caches paywalls and their products per
 * placement id, answers trial and billing-period questions about the cached products, runs
 * purchases and restores, and pushes device identifiers and attribution to the SDK. activate
 * should run first: it stores the access level key that syncProfile reads and requests the current
 * profile. fetchProducts and fetchAllProducts fill the two maps that the lookup methods read, and
 * lookups on a placement that was never fetched return null, an empty list or false. A successful
 * purchase or restore, and the profile fetched in activate, all go through syncProfile, which
 * writes the subscription flag to FeatureFlags and LocalPreferences; SDK failures go through
 * handleError, which logs an analytics event and still runs the completion callback.
 */
package app.selnodex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import analytics.AnalyticsEvent
import analytics.logEvent
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexEligibility
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.SelnodexResult
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import features.FeatureFlags
import preferences.LocalPreferences
import java.util.Locale

/**
 * A single process-wide instance. Its caches live as long as the process, and nothing in this
 * object ever removes entries from them.
 */
@SuppressLint("StaticFieldLeak")
object SelnodexManager {

    /**
     * Set only by activate; syncProfile uses it to choose which access level decides whether the
     * user is subscribed.
     */
    private var accessLevelKey: String? = null
    /**
     * Filled by fetchProducts, at most once per placement, because any placement present here is
     * treated as cached and is never refetched. A failed fetch adds no entry, so the next call
     * tries again.
     */
    private val productsByPlacement = mutableMapOf<String, List<SelnodexPaywallProduct>>()
    /**
     * The paywall is stored before its products are requested. If the product request fails, a
     * placement can have a paywall here but no products; logShowPaywall needs only this map.
     */
    private val paywallsByPlacement = mutableMapOf<String, SelnodexPaywall>()

    /**
     * Returns false for a placement that has not been fetched. It reads the SDK's intro-offer
     * eligibility flag, whereas hasTrial looks for free pricing phases, so the two checks can
     * disagree.
     */
    fun hasTrialForPlacement(placement: String): Boolean {
        val products = productsByPlacement[placement] ?: return false
        return isEligibleForTrial(products)
    }

    /**
     * True when at least one product reports ELIGIBLE. A product without subscription details
     * counts as not eligible, and an empty list gives false.
     */
    private fun isEligibleForTrial(productList: List<SelnodexPaywallProduct>): Boolean {
        Log.d("getDestination","eligibleForTrial() | productList.size=${productList.size}")
        return productList.any {
            it.subscriptionDetails?.introductoryOfferEligibility == SelnodexEligibility.ELIGIBLE
        }
    }

    /**
     * Products without subscription details or a subscription period never match any unit.
     */
    fun matchesPeriod(
        product: SelnodexPaywallProduct,
        unit: SelnodexPeriodUnit,
    ): Boolean = product.subscriptionDetails?.subscriptionPeriod?.unit == unit

    // A free pricing phase in any offer counts as a trial.
    fun hasTrial(
        product: SelnodexPaywallProduct,
    ): Boolean {
        // Missing offer details make the whole chain null, and the == true comparison turns that
        // into false. Example: an offer whose phases cost 0 and then 4990000 micros counts as a
        // trial.
        val result = product.productDetails.subscriptionOfferDetails?.any { offer ->
            offer.pricingPhases.pricingPhaseList.any { phase ->
                phase.priceAmountMicros == 0L
            }
        } == true
        Log.d("SelnodexManager", "hasTrial() | vendorProductId=${product.vendorProductId}, title=${product.productDetails.title}, hasTrial=$result")
        return result
    }

    /**
     * Returns an empty list for an unfetched placement, so callers can't tell it apart from a
     * fetched placement that has no products.
     */
    fun getProductsByPlacement(placementId: String): List<SelnodexPaywallProduct> {
        Log.d("SelnodexManager", "getProductsByPlacement() | placementId=$placementId")
        return productsByPlacement[placementId] ?: emptyList()
    }

    /**
     * Scans the cached products in stored order and returns the first one whose period unit
     * matches and that has a free pricing phase. Returns null when the placement is uncached or
     * nothing matches.
     */
    fun getTrialProductByUnit(
        placementId: String,
        unit: SelnodexPeriodUnit,
    ): SelnodexPaywallProduct? {
        val list = productsByPlacement[placementId] ?: return null
        Log.d("SelnodexManager", "getProductByUnit() | placementId=$placementId, unit=$unit, totalInCache=${list.size}")
        val result = list.firstOrNull {
            val matches = matchesPeriod(it, unit)
            val trial = hasTrial(it)
            Log.d("SelnodexManager", "getProductByUnit() | vendorProductId=${it.vendorProductId}, periodUnit=${it.subscriptionDetails?.subscriptionPeriod?.unit}, matchesPeriod=$matches, hasTrial=$trial")
            matches && trial
        }
        Log.d("SelnodexManager", "getProductByUnit() | selected=${result?.vendorProductId ?: "null (no match)"}")
        return result
    }

    /**
     * Runs the same scan as getTrialProductByUnit but keeps the first matching product without a
     * free phase. Example: with a cache of [monthly with trial, monthly paid, yearly paid] and a
     * monthly unit, the trial variant returns the first product and this method returns the
     * second.
     */
    fun getProductByUnit(
        placementId: String,
        unit: SelnodexPeriodUnit,
    ): SelnodexPaywallProduct? {
        val list = productsByPlacement[placementId] ?: return null
        Log.d("SelnodexManager", "getProductByUnit() | placementId=$placementId, unit=$unit, totalInCache=${list.size}")
        val result = list.firstOrNull {
            val matches = matchesPeriod(it, unit)
            val trial = hasTrial(it)
            Log.d("SelnodexManager", "getProductByUnit() | vendorProductId=${it.vendorProductId}, periodUnit=${it.subscriptionDetails?.subscriptionPeriod?.unit}, matchesPeriod=$matches, hasTrial=$trial")
            matches && !trial
        }
        Log.d("SelnodexManager", "getProductByUnit() | selected=${result?.vendorProductId ?: "null (no match)"}")
        return result
    }

    /**
     * Finds the placement that holds the given product, then picks a product with no free phase
     * and the requested unit from that same placement. The requested unit does not have to equal
     * the given product's own unit.
     */
    fun getNonTrialSiblingProduct(
        product: SelnodexPaywallProduct,
        unit: SelnodexPeriodUnit,
    ): SelnodexPaywallProduct? {
        // Returns null when no cached placement contains this product.
        val placementId = findPlacementIdByProduct(product) ?: return null
        val list = productsByPlacement[placementId] ?: return null
        return list.firstOrNull { matchesPeriod(it, unit) && !hasTrial(it) }
    }

    /**
     * Matches on vendorProductId rather than on object identity. If several placements cache the
     * same id, the first entry in the map's insertion order wins, because mutableMapOf keeps
     * insertion order.
     */
    fun findPlacementIdByProduct(product: SelnodexPaywallProduct): String? =
        productsByPlacement.entries
            .firstOrNull { (_, list) ->
                list.any { it.vendorProductId == product.vendorProductId }
            }
            ?.key

    /**
     * Starts one fetchProducts per placement without waiting for the others, and calls onCompleted
     * once every callback has returned. This works because fetchProducts calls back on success, on
     * cache hits and on errors alike.
     */
    fun fetchAllProducts(
        context: Context,
        placementList: List<String>,
        onCompleted: () -> Unit,
    ) {
        Log.d("getDestination","fetchAllProducts")
        // Completes at once for an empty list; otherwise the counter would never reach zero and
        // onCompleted would never run.
        if (placementList.isEmpty()) return onCompleted()
        // Each id in the list counts, including duplicates. Example: with three ids, onCompleted
        // runs right after the third callback decrements the counter to 0.
        var remaining = placementList.size
        placementList.forEach { placementId ->
            fetchProducts(context, placementId) {
                Log.d("SelnodexManager", "fetched products : placementId : $placementId ")
                remaining--; if (remaining == 0) onCompleted()
            }
        }
    }

    fun fetchProducts(
        context: Context,
        placementId: String,
        onCompleted: () -> Unit,
    ) {
        Log.d("getDestination","fetchProducts")
        // On a cache hit, completes synchronously and logs a success event without calling the
        // SDK.
        val cached = productsByPlacement[placementId]
        if (cached != null) {
            println("productSize (cached for $placementId): ${cached.size}")
            logEvent(context, AnalyticsEvent.PaywallEvent.ProductsFetchSucceeded)
            return onCompleted()
        }
        logEvent(context, AnalyticsEvent.PaywallEvent.ProductsFetchStarted)
        // Requests the paywall using the device's current language code, so the localized content
        // follows the system locale.
        Selnodex.getPaywall(placementId, Locale.getDefault().language) { paywallResult ->
            when (paywallResult) {
                is SelnodexResult.Success -> {
                    // Saved before the product request so that logShowPaywall works even if the
                    // product fetch later fails.
                    paywallsByPlacement[placementId] = paywallResult.value
                    Selnodex.getPaywallProducts(paywallResult.value) { result ->
                        when (result) {
                            is SelnodexResult.Success -> {
                                // Only a successful product fetch creates the cache entry that
                                // later calls treat as final.
                                productsByPlacement[placementId] = result.value
                                println("productSize (fetched for $placementId): ${result.value.size}")
                                logEvent(context, AnalyticsEvent.PaywallEvent.ProductsFetchSucceeded)
                                onCompleted()
                            }

                            is SelnodexResult.Error -> handleError(
                                result,
                                context,
                                AnalyticsEvent.PaywallEvent.ProductsFetchFailed,
                                onCompleted,
                            )
                        }
                    }
                }

                is SelnodexResult.Error -> handleError(
                    paywallResult,
                    context,
                    AnalyticsEvent.PaywallEvent.ProductsFetchFailed,
                    onCompleted,
                )
            }
        }
    }

    /**
     * Needs an earlier fetchProducts for this placement that got at least the paywall; otherwise
     * it only logs a warning and reports nothing.
     */
    fun logShowPaywall(placementId: String) {
        val paywall = paywallsByPlacement[placementId]
        if (paywall == null) {
            Log.w("SelnodexManager", "logShowPaywall: no cached paywall for placementId=$placementId")
            return
        }
        Selnodex.logShowPaywall(paywall) { error ->
            if (error != null) {
                Log.e("SelnodexManager", "logShowPaywall failed: ${error.localizedMessage}")
            } else {
                Log.d("SelnodexManager", "logShowPaywall ok placementId=$placementId")
            }
        }
    }

    fun purchase(
        activity: Activity,
        product: SelnodexPaywallProduct,
        entryPoint: PaywallEntryPoint,
        onCompleted: () -> Unit,
    ) {
        Log.d("SelnodexManager", "purchase() | product=${product.localizedTitle} | entryPoint=$entryPoint | prefix=${entryPoint.prefix()}")
        // The session count is read once, so the start event and the success event carry the same
        // value.
        val sessions = LocalPreferences(activity).sessionCount()
        logEvent(
            activity,
            AnalyticsEvent.PaywallEvent.PurchaseStarted(
                entryPoint.prefix(),
                sessions,
            ),
        )
        Selnodex.makePurchase(activity, product) { result ->
            when (result) {
                is SelnodexResult.Success -> {
                    // Any other purchase result skips the success event and the profile sync, but
                    // onCompleted still runs.
                    if (result.value is SelnodexPurchaseResult.Success) {
                        logEvent(
                            activity,
                            AnalyticsEvent.PaywallEvent.PurchaseSucceeded(
                                entryPoint.prefix(),
                                sessions,
                            ),
                        )
                        // The profile returned by the purchase updates the subscription flags
                        // before onCompleted runs, so the caller sees the new state.
                        syncProfile(activity, (result.value as SelnodexPurchaseResult.Success).profile) {
                            onCompleted()
                        }
                    } else onCompleted()
                }

                is SelnodexResult.Error -> handleError(result, activity, onCompleted = onCompleted)
            }
        }
    }

    fun restorePurchases(
        activity: Activity,
        entryPoint: PaywallEntryPoint,
        onCompleted: () -> Unit,
    ) {
        // Like purchase, one session count is shared by the start and success events.
        val sessions = LocalPreferences(activity).sessionCount()
        logEvent(
            activity,
            AnalyticsEvent.PaywallEvent.RestoreStarted(
                entryPoint.prefix(),
                sessions,
            ),
        )
        Selnodex.restorePurchases { result ->
            when (result) {
                is SelnodexResult.Success -> {
                    logEvent(
                        activity,
                        AnalyticsEvent.PaywallEvent.RestoreSucceeded(
                            entryPoint.prefix(),
                            sessions,
                        ),
                    )
                    // The restored profile goes through the same flag update as a purchase.
                    syncProfile(activity, result.value) { onCompleted() }
                }

                is SelnodexResult.Error -> {
                    // Restore failures show the SDK's message in a toast and log no analytics
                    // event, unlike purchase failures, which go through handleError.
                    Toast
                        .makeText(
                            activity,
                            result.error.localizedMessage,
                            Toast.LENGTH_SHORT,
                        ).show()
                    onCompleted()
                }
            }
        }
    }

    /**
     * Stores the entry point's prefix as the profile's custom attribute "tag", replacing any
     * earlier value. Failures are only printed.
     */
    fun updateProfileTag(paywallEntryPoint: PaywallEntryPoint) {
        Selnodex.updateProfile(
            SelnodexProfileParameters
                .Builder()
                .withCustomAttribute("tag", paywallEntryPoint.prefix())
                .build(),
        ) { error ->
            if (error != null) {
                error.printStackTrace()
            } else {
                android.util.Log.d("Selnodex", "Profile updated")
            }
        }
    }

    /**
     * Sends attribution under the source name "adjust". The parameter is typed Any so it can take
     * either a caller-supplied object or what Adjust returns.
     */
    private fun updateAttribution(attribution: Any) {
        Selnodex.updateAttribution(attribution, "adjust") { error ->
            if (error != null) {
                Log.e("SelnodexManager", "updateAttribution: ${error.localizedMessage}")
            } else {
                Log.d("SelnodexManager", "updateAttribution ok")
            }
        }
    }

    /**
     * When no attribution is passed in, it asks Adjust for one; if Adjust returns null, nothing is
     * sent.
     */
    fun syncAttribution(attribution: Any? = null) {
        if (attribution != null) {
            updateAttribution(attribution)
        } else {
            Adjust.getAttribution { attr ->
                if (attr == null) {
                    Log.w("SelnodexManager", "updateAttribution: attribution is null")
                    return@getAttribution
                }
                updateAttribution(attr)
            }
        }
    }

    /**
     * Sends the Adjust device id, the attribution and the Firebase app instance id as three
     * independent asynchronous requests, with no ordering between them. A blank id is treated the
     * same as a missing one.
     */
    fun initIdentifiers(context: Context, adjustDeviceId: String? = null) {
        if (!adjustDeviceId.isNullOrBlank()) {
            setAdjustDeviceId(adjustDeviceId)
        } else {
            Adjust.getAdid { adid ->
                if (adid == null) {
                    Log.w("SelnodexManager", "adjust_device_id: adid is null")
                    return@getAdid
                }
                setAdjustDeviceId(adid)
            }
        }

        syncAttribution(null)

        // A null instance id only logs a warning, and no identifier is set.
        FirebaseAnalytics.getInstance(context).appInstanceId.addOnSuccessListener { fid ->
            fid?.let {
                Selnodex.setIntegrationIdentifier("firebase_app_instance_id", it) { error ->
                    if (error != null) {
                        Log.e("SelnodexManager", "firebase_app_instance_id: ${error.localizedMessage}")
                    } else {
                        Log.d("SelnodexManager", "firebase_app_instance_id set")
                    }
                }
            } ?: Log.w("SelnodexManager", "firebase_app_instance_id is null")
        }.addOnFailureListener { e ->
            Log.e("SelnodexManager", "firebase_app_instance_id fetch failed", e)
        }
    }

    private fun setAdjustDeviceId(adjustDeviceId: String) {
        // Errors are only logged; the caller gets no signal that the request failed.
        Selnodex.setIntegrationIdentifier("adjust_device_id", adjustDeviceId) { error ->
            if (error != null) {
                Log.e("SelnodexManager", "adjust_device_id: ${error.localizedMessage}")
            } else {
                Log.d("SelnodexManager", "adjust_device_id set")
            }
        }
    }

    fun syncProfile(
        context: Context,
        profile: SelnodexProfile,
        onCompleted: (() -> Unit)? = null,
    ) {
        // A missing key is logged here, and the lookup below still reads it.
        if (accessLevelKey == null) {
            Log.d("SelnodexManager", "syncProfile: accessLevelKey is null")
        }
        // Identify with the stored customer id if the profile has none.
        if (profile.customerUserId.isNullOrBlank()) {
            // The identify result is ignored, and the flags below are set without waiting for it.
            Selnodex.identify(
                CustomerIdProvider.customerId(),
            ) { /* ignore error */ }
        }
        // The user counts as subscribed only when the profile has an access level under the key
        // and that level is active. A missing level gives false.
        val isSubscribed = profile.accessLevels[accessLevelKey!!]?.isActive == true
        // The in-memory flag and the stored preference receive the same value, so they stay in
        // step.
        FeatureFlags.setSubscriptionActive(isSubscribed)
        LocalPreferences(context).setSubscriptionActive(isSubscribed)
        onCompleted?.invoke()
    }

    fun activate(
        applicationContext: Application,
        publicSdkKey: String,
        accessLevelKey: String?,
    ) {
        // Stored before the profile request below, because that request's callback reaches
        // syncProfile, which reads the key.
        this.accessLevelKey = accessLevelKey
        // Must run before customerId() is read, since the SDK is configured with that id.
        CustomerIdProvider.initialize(applicationContext)
        val customerId = CustomerIdProvider.customerId()
        Selnodex.activate(
            applicationContext,
            SelnodexConfig
                .Builder(publicSdkKey)
                .withObserverMode(false)
                .withCustomerUserId(customerId)
                .withIpAddressCollectionDisabled(false)
                .withAdIdCollectionDisabled(false)
                .build(),
        )
        // If the profile fetch fails, handleError only logs the error, and the subscription flags
        // keep whatever value they had.
        Selnodex.getProfile { profileResult ->
            when (profileResult) {
                is SelnodexResult.Success -> syncProfile(
                    applicationContext,
                    profileResult.value,
                    null,
                )

                is SelnodexResult.Error -> handleError(profileResult, applicationContext)
            }
        }
    }

    /**
     * Uses the given analytics event, or else PaywallErrorOccurred named after the SDK error code.
     * It logs the error and then invokes onCompleted when one is supplied, so callers' completion
     * paths also run on failure.
     */
    private fun handleError(
        paywallError: SelnodexResult.Error,
        context: Context,
        analyticsEvent: AnalyticsEvent.PaywallEvent? = null,
        onCompleted: (() -> Unit)? = null,
    ) {
        val eventToLog =
            analyticsEvent
                ?: AnalyticsEvent.PaywallEvent.PaywallErrorOccurred(
                    paywallError.error.selnodexErrorCode.name,
                )
        logEvent(context = context, eventToLog)
        Log.e("SelnodexManager", "handleError: ${paywallError.error.selnodexErrorCode}", Throwable(paywallError.error.localizedMessage))
        onCompleted?.invoke()
    }
}
