/*
 * Runs the rating prompt through RateManager on a plain AppCompatActivity. rateWithStars opens the
 * dialog, clicks the chosen star in the rating bar and taps yes. The listener records each
 * onRatingDone call as (rated, late, rating). Two stars get a thank-you toast and a not-rated
 * report. Five stars lead to a store dialog and the store, and are reported only when the activity
 * resumes. The dismiss prefs are reset before and after every test, so each starts like a new
 * install.
 */
package com.renviren.android.satellitetracker.app.paywall

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import app.rate.RateManager
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.idle
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rating.RateConfig
import rating.RatingDialogListener
import ratestorage.RatePrefs

@RunWith(RobolectricTestRunner::class)
class RateFlowTest {
    private val results = mutableListOf<Triple<Boolean, Boolean, Int>>()
    private val listener = object : RatingDialogListener {
        override fun onRatingDone(rated: Boolean, late: Boolean, rating: Int) {
            results += Triple(rated, late, rating)
        }
    }

    @Before
    fun config() {
        // The config is built for the application before any RateManager is created in the test.
        RateConfig.Builder(RuntimeEnvironment.getApplication()).setColor(android.R.color.black, 100).build()
        // Running askAgain here as well clears dismiss flags that another test class may have
        // left.
        askAgain()
    }

    @After
    fun askAgain() {
        // the prompt's prefs live in a process-wide singleton: leave them as a new install has them
        RatePrefs.from(RuntimeEnvironment.getApplication()).apply {
            setLocalDismissed(false)
            setRemoteDismissed(false)
        }
    }

    private fun rateWithStars(activity: AppCompatActivity, fromRemote: Boolean, stars: Int) {
        RateManager(activity, listener).showRateDialog(fromRemote)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val bar = dialog.findViewById<ViewGroup>(R.id.rate_rating_bar)
        // The bar's children are the stars in order, so index stars - 1 is the star with that
        // count; stars must be at least 1.
        bar.getChildAt(stars - 1).performClick()
        // yes is tapped with touch events rather than performClick, because it reacts to touches.
        tap(dialog.findViewById(R.id.rate_yes))
    }

    @Test
    fun fewStarsThankAndDoNotAskAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        rateWithStars(activity, fromRemote = true, stars = 2)
        assertEquals(activity.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast())
        // Two stars are reported as (false, false, 2): not rated, not late, rating 2.
        assertEquals(listOf(Triple(false, false, 2)), results)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun manyStarsLeadToTheStoreAndReportOnReturn() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        rateWithStars(activity, fromRemote = false, stars = 5)
        val store = ShadowDialog.getLatestDialog()
        assertTrue(store.isShowing)
        tap(store.findViewById(R.id.rate_yes))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Nothing is reported while the user is away in the store.
        assertTrue(results.isEmpty())

        // The report arrives only when the activity pauses and then resumes.
        controller.pause().resume() // back from the store
        assertEquals(listOf(Triple(true, false, 5)), results)
        // asked and done: the app does not ask again
        RateManager(activity, listener).showRateDialog(false)
        idle()
        // A second request reports (false, false, -1) at once instead of showing the prompt.
        assertEquals(Triple(false, false, -1), results.last())
    }
}
