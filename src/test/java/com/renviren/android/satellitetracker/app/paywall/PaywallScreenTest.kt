/*
 * Tests the subscription paywall: the order and selection of products, the renew switch, buying,
 * restore, and the dialog shown on back. open builds PaywallActivity with the settings entry point
 * and a flag for a splash or onboarding start. It then idles the looper so the products reach the
 * adapter. Whether a purchase or restore counts as paid depends on Selnodex.activeAccessLevels,
 * which a test fills to act as a paying user. unpaid clears those levels and the premium flag
 * after each test, so the next one starts unpaid.
 */
package com.renviren.android.satellitetracker.app.paywall

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.selnodex.PaywallEntryPoint
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.findText
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.idle
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.texts
import com.selnodex.Selnodex
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone-sized screen, tall enough for the product list
class PaywallScreenTest {

    /**
     * fromSplash controls where the paywall goes once it closes. The purchase test sets it to
     * check the jump to the tracker.
     */
    private fun open(fromSplash: Boolean = false): PaywallActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaywallActivity::class.java)
            .putExtra("paywall_entry_point", PaywallEntryPoint.SETTINGS.key)
            .putExtra("started_from_onboarding_or_splash", fromSplash)
        val activity = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        // Idling 200 ms runs posted work such as the product load before a test reads the adapter.
        idle()
        return activity
    }

    private fun list(activity: PaywallActivity) = activity.findViewById<RecyclerView>(R.id.products_recycler_view)

    @After
    fun unpaid() {
        Selnodex.activeAccessLevels.clear()
        FeatureFlags.setPremium(false)
    }

    @Test
    fun showsProductsYearlyFirstAndSelectsTheTappedOne() {
        val activity = open()
        assertEquals(PaywallEntryPoint.SETTINGS, activity.entryPoint)
        val adapter = list(activity).adapter as PaywallAdapter
        // trial switch off at start: one non-trial plan per period, the yearly one first and chosen
        assertEquals(3, adapter.itemCount)
        assertEquals("yearly", adapter.selectedProduct?.vendorProductId)
        val shown = texts(list(activity))
        // The failure message is the full list of shown texts, so a changed price format is easy
        // to spot.
        assertTrue(shown.toString(), shown.contains("$39.99"))

        // getChildAt counts laid-out rows, so index 1 matches adapter position 1 only while all
        // rows fit on screen, which the tall screen qualifier provides. Here that row is the
        // weekly plan.
        list(activity).getChildAt(1).performClick()
        idle()
        assertEquals("weekly", adapter.selectedProduct?.vendorProductId)

        // the renew switch brings the trial plans, and the first with a trial is chosen
        activity.findViewById<View>(R.id.renew_switch).performClick()
        idle()
        // The switch moves the selection from weekly to the first trial plan, yearly_trial, even
        // though weekly had been picked by hand.
        assertEquals("yearly_trial", adapter.selectedProduct?.vendorProductId)
    }

    @Test
    fun buyingWithTheUnpaidStandInUnlocksNothing() {
        val activity = open(fromSplash = true)
        // styled_view is the buy button. With no access levels set, the purchase must leave the
        // premium flag off.
        activity.findViewById<View>(R.id.styled_view).performClick()
        idle()
        assertFalse(FeatureFlags.isPremiumUser())
        // the failed purchase ends the paywall, as the manager calls back on errors too
        assertTrue(activity.isFinishing)
        // opened from the splash, it goes on to the app in a fresh task, without the screens before
        val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CaltaRixActivity::class.java.name, next.component?.className)
        // The flags are masked because other flags may be set alongside FLAG_ACTIVITY_NEW_TASK.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun restoreFindsNothingForAnUnpaidUserButUnlocksAPaidOne() {
        val activity = open()
        // Restore is found by its label. The !! fails the test at once if the label is missing.
        findText(activity.window.decorView, activity.getString(R.string.paywall_restore))!!.performClick()
        assertFalse(FeatureFlags.isPremiumUser())

        // Once premium is among the active access levels, a second restore turns the premium flag
        // on.
        Selnodex.activeAccessLevels += "premium"
        findText(activity.window.decorView, activity.getString(R.string.paywall_restore))!!.performClick()
        assertTrue(FeatureFlags.isPremiumUser())
    }

    @Test
    fun closingOffersTheBeforeYouGoDialog() {
        val activity = open()
        // Back goes through the dispatcher, so the activity's back callback runs and shows the
        // dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The secondary button opens the special offer screen, named here by class string, and
        // finishes the paywall.
        dialog.findViewById<View>(R.id.before_go_secondary).performClick()
        idle()
        val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(
            "com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.PaywallSpecialOfferActivity",
            next.component?.className,
        )
        assertTrue(activity.isFinishing)
    }
}
