/*
 * Drives the onboarding pager with its next button. Two clicks move it from page 0 to page 2. A
 * third click leaves onboarding for the paywall, records completion in shared preferences and
 * finishes the activity. The second test restarts the activity and checks that one click reports
 * full progress (1f) once only, so the pager hook is not doubled. settle moves the main looper two
 * seconds after each step, so page changes and posted work finish before the asserts.
 */
package com.renviren.android.satellitetracker.app.paywall

import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import app.selnodex.PaywallEntryPoint
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import com.renviren.android.satellitetracker.app.onboarding.OnboardingActivity
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.findText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingPagesTest {

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun nextGoesThroughThePagesThenToThePaywall() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        settle()
        val root = activity.window.decorView
        val pager = activity.findViewById<ViewPager2>(R.id.onboarding_view_pager)
        val next = activity.findViewById<View>(R.id.onboarding_next)
        // findText searches the whole decor view and ignores visibility, so this passes as long as
        // some TextView holds the title.
        assertNotNull(findText(root, activity.getString(R.string.onboarding_title_1)))

        next.performClick()
        settle()
        assertEquals(1, pager.currentItem)
        assertNotNull(findText(root, activity.getString(R.string.onboarding_title_2)))

        next.performClick()
        settle()
        assertEquals(2, pager.currentItem)
        next.performClick()
        settle()

        // On the last page, next starts the paywall instead of paging. The intent must carry the
        // onboarding entry point key and the flag for an onboarding or splash start.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getBooleanExtra("started_from_onboarding_or_splash", false))
        assertEquals(PaywallEntryPoint.OnboardingEntryPoint.key, opened.getStringExtra("paywall_entry_point"))
        assertTrue(activity.isFinishing)
        assertTrue(
            RuntimeEnvironment.getApplication()
                .getSharedPreferences("onboarding_prefs", 0).getBoolean("onboarding_completed", false)
        )
    }

    @Test
    fun aSecondStartHooksThePagerOnce() {
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        // pause, stop, restart and resume replay a return to the screen, which is when a second
        // hook could be added.
        controller.pause().stop().restart().resume()
        settle()
        val seen = mutableListOf<Float>()
        // The callback is added after the restart, so every value it sees comes from the one click
        // below.
        controller.get().addProgressCallback { seen += it }
        controller.get().findViewById<View>(R.id.onboarding_next).performClick()
        settle()
        // Only values equal to 1f are kept, because the steps in between may vary in number;
        // exactly one 1f is expected.
        assertEquals(listOf(1f), seen.filter { it == 1f })
    }
}
