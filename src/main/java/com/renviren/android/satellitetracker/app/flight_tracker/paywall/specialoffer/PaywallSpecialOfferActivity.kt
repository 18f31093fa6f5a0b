/*
 * Shows a timed special-offer paywall whose placement is chosen once, on first use: the primary
 * placement if the countdown store has it, otherwise the fallback. That placement then drives most
 * of the screen: the animation, the discounted flag, the offer price and the countdown shown
 * beside it. onCreate sends back presses to the main activity, sets the discount flag, and starts
 * the animation and the countdown. onDestroy schedules the special-offer notification if the user
 * is still unsubscribed and did not come from that notification.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.selnodex.SelnodexManager
import app.paywall.databinding.PaywallOfferBindingBase
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.airbnb.lottie.LottieAnimationView
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.BasePaywallActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus
import caltarix.Animations
import caltarix.FlightViewIds
import caltarix.Ids
import paywalls.SpecialOfferPlacements
import paywalls.formatPrice
import paywalls.hasTrial
import offers.SpecialOfferCountdown
import offers.SpecialOfferWorkScheduler
import kotlinx.coroutines.launch

class PaywallSpecialOfferActivity : BasePaywallActivity() {

    /**
     * Uses the same extra key that the notification worker puts on its launch intent, and defaults
     * to false when the extra is absent.
     */
    private val isFromSpecialOfferNotif by lazy {
        intent.getBooleanExtra("extra_from_special_offer_notif", false)
    }

    private fun updateLottieAnimation() {
        // The view lookup is nullable, so a layout without this view skips the animation silently.
        binding.root.findViewById<LottieAnimationView>(Ids.lottieAnimation)?.apply {
            setAnimation(
                if (isAlternatePlacement()) Animations.primary
                else Animations.secondary
            )
            playAnimation()
        }
    }

    private val offerBinding: PaywallOfferBindingBase
        get() = binding as PaywallOfferBindingBase

    override val productsLayout = PaywallAdapter.ItemType.SPECIAL_OFFER

    override val layoutResId = FlightViewIds.paywallLayout

    /**
     * The fallback placement counts as the alternate one, and it also switches on the discounted
     * state in onCreate.
     */
    private fun isAlternatePlacement(): Boolean =
        placementId == SpecialOfferPlacements.fallbackPlacement()

    /**
     * Because it is lazy, the placement is fixed for the activity's lifetime, even if the
     * countdown state changes later.
     */
    override val placementId: String by lazy { computePlacement() }

    private fun computePlacement(): String {
        // For example, if the countdown store has no entry for the primary placement, the screen
        // uses the fallback placement, which shows the primary animation and the discounted
        // layout.
        val defaultPlacement =
            if (SpecialOfferCountdown.hasPlacement(this, SpecialOfferPlacements.primaryPlacement())) {
                SpecialOfferPlacements.primaryPlacement()
            } else {
                SpecialOfferPlacements.fallbackPlacement()
            }
        Log.d(TAG, "placement: $defaultPlacement")
        return defaultPlacement
    }

    override val yearlyTagStatus = TagStatus.DiscountStatus

    override fun onProductChosen(product: SelnodexPaywallProduct) {}

    override fun onSelectionChanged() {
        updatePrices(placementId.hasTrial())
    }

    fun openMainActivity() = openActivity(CaltaRixActivity::class.java)

    override fun openCaltaRix() = openActivity(CaltaRixActivity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back navigation opens the main activity instead of running the default back behaviour.
        onBackPressedDispatcher.addCallback(this) {
            openMainActivity()
        }

        Log.d(
            TAG,
            "onCreate: isFromSpecialOfferNotif=$isFromSpecialOfferNotif"
        )

        offerBinding.setIsDiscounted(isAlternatePlacement())

        updateLottieAnimation()
        startCountdownTimer()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Skipping this for sessions opened from the notification stops the notification from
        // scheduling another copy of itself.
        if (isNotSubscribed() && !isFromSpecialOfferNotif) {
            scheduleNotification()
        }
    }

    override fun configureRecyclerView(rv: RecyclerView?) {
        // The RecyclerView argument is ignored, and trial availability alone enables or disables
        // the product list.
        adapter.isEnabled = placementId.hasTrial()
    }

    override fun applyRenewState(hasTrial: Boolean) {
        // Keeps the adapter and both prices in step with the renew or trial toggle.
        super.applyRenewState(hasTrial)
        adapter.isEnabled = hasTrial
        updatePrices(hasTrial)
    }

    private fun scheduleNotification() {
        Log.d(TAG, "scheduleSpecialOfferNotification: delegate to WorkManager scheduler")
        SpecialOfferWorkScheduler.schedule(this)
    }

    private fun updateCountdownText(millis: Long) {
        // For example, 125500 ms gives 125 s, shown as "02:05", and negative input clamps to
        // "00:00". Minutes do not wrap at 60, so 3725 s shows as "62:05".
        val totalSeconds = (millis / 1000L).coerceAtLeast(0L)
        val minutes = totalSeconds / 60L
        val seconds = totalSeconds % 60L
        val text = String.format("%02d:%02d", minutes, seconds)
        binding.root.findViewById<TextView?>(Ids.countdownText)?.text = text
    }

    private fun updatePrices(hasTrial: Boolean) {
        val periodView = offerBinding.periodView
        val priceView = offerBinding.priceView

        // The weekly product of the default placement is the reference price, which is shown
        // struck through. This placement's weekly product is the price actually offered, and both
        // use the same trial flag.
        val product = if (hasTrial) {
            SelnodexManager.getTrialProductByUnit(SpecialOfferPlacements.defaultPlacement(), SelnodexPeriodUnit.WEEK)
        } else {
            SelnodexManager.getProductByUnit(SpecialOfferPlacements.defaultPlacement(), SelnodexPeriodUnit.WEEK)
        }

        val offer = if (hasTrial) {
            SelnodexManager.getTrialProductByUnit(placementId, SelnodexPeriodUnit.WEEK)
        } else {
            SelnodexManager.getProductByUnit(placementId, SelnodexPeriodUnit.WEEK)
        }

        periodView.text = product.formatPrice()
        periodView.paint?.isStrikeThruText = true
        priceView.text = offer.formatPrice()
    }

    private fun startCountdownTimer() {
        // The countdown is started before the flow is collected. Collection restarts each time the
        // activity reaches STARTED and stops below it, so the text only updates while the activity
        // is visible.
        SpecialOfferCountdown.startCountdown(this, placementId)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SpecialOfferCountdown
                    .countdownFlow(this@PaywallSpecialOfferActivity, placementId)
                    .collect { ms -> updateCountdownText(ms) }
            }
        }
    }

    companion object {
        private const val TAG = "SpecialOfferNotif"
    }
}
