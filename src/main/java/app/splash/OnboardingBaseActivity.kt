/*
 * Runs a paged onboarding flow whose pager, page count, progress display and destination screens
 * come from subclasses. Each page selection updates progress and logs the page once, and scroll
 * offsets go to registered progress listeners. Back and next move the pager with a timed fake
 * drag. Stepping past the final page marks onboarding complete, picks the main app, pre-paywall or
 * paywall, and starts it as a fresh task.
 */
package app.splash

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.selnodex.PaywallEntryPoint
import analytics.AnalyticsEvent
import analytics.logEvent
import app.remoteconfig.RemoteConfigHelper
import app.selnodex.SelnodexManager
import destinations.OnboardingDestination
import features.FeatureFlags
import pb.OnboardingCompleter
import pb.ScreenLogger
import systembars.makeStatusBarTransparent

abstract class OnboardingBaseActivity : AppCompatActivity() {

    abstract fun getPageCount(): Int
    abstract fun getScreenName(): String

    /**
     * Lazy so the subclass's getViewPager is not called during construction, before its views
     * exist; the first read happens in onStart or on a button press.
     */
    private val pager: ViewPager2 by lazy { getViewPager() }
    private val progressCallbacks = mutableListOf<(Float) -> Unit>()

    abstract fun getViewPager(): ViewPager2
    abstract fun setPageIndex(position: Int)
    abstract fun getDestinationClass(destination: OnboardingDestination): Class<out AppCompatActivity>
    abstract fun showProgress(position: Int)

    /**
     * Positions already logged as seen, kept for the activity's lifetime, so revisiting a page or
     * registering again in onStart never logs it twice.
     */
    private val visitedPages = mutableSetOf<Int>()
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        logEvent(AnalyticsEvent.OnboardingEvent.Started)
        ScreenLogger(this).log("onboarding")
        registerBackHandler()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times; removing the previous callback first keeps a single callback
        // on the pager, so events and progress updates are not doubled.
        pageCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@OnboardingBaseActivity.showProgress(position)
                if (position !in visitedPages) {
                    logEvent(AnalyticsEvent.OnboardingEvent.PageSeen(position))
                    visitedPages += position
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Adding the offset gives continuous progress: halfway between page 1 and page 2
                // reports 1.5.
                progressCallbacks.forEach { it(position + positionOffset) }
            }
        }.also { pageCallback = it })
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            }
        )
    }

    fun goBack() {
        val currentIndex = pager.currentItem
        val isFirst = currentIndex == 0
        logEvent(AnalyticsEvent.OnboardingEvent.BackClicked(currentIndex, isFirst))
        // On the first page, back never leaves onboarding: the always-enabled callback swallows it
        // and only re-sets index 0.
        if (isFirst) {
            setPageIndex(0)
            return
        }
        setPageIndex(currentIndex - 1)
        animatePagerTo(pager, pager.currentItem - 1)
    }

    fun goNext(nextIndex: (Int) -> Unit) {
        val currentIndex = pager.currentItem
        val nextPosition = currentIndex + 1
        // With 4 pages, next on index 3 gives 4 == 4, so it finishes instead of scrolling.
        val isLast = nextPosition == getPageCount()
        logEvent(AnalyticsEvent.OnboardingEvent.NextClicked(currentIndex, isLast))
        if (isLast) {
            logEvent(AnalyticsEvent.OnboardingEvent.Finished)
            OnboardingCompleter(this).complete()
            // isFirstInstall is passed as false, so the check reads the
            // pre_paywall_enabled_after_first key.
            val destination = resolveDestination(
                context = this,
                destination = OnboardingDestination.Paywall,
                isFirstInstall = false,
                screenName = getScreenName()
            )
            navigateTo(
                activityClass = getDestinationClass(destination),
                entryPoint = PaywallEntryPoint.OnboardingEntryPoint
            )
        } else {
            // The subclass is told the new index before the animation starts, so its indicator
            // changes at once.
            nextIndex(nextPosition)
            animatePagerTo(pager, nextPosition)
        }
    }

    /** Moves to the next page, or on the last page leaves for the destination. */
    fun advance() = goNext { setPageIndex(it) }

    /** [callback] hears the pager's position (page plus scroll fraction) as it moves. */
    fun addProgressCallback(callback: (Float) -> Unit) {
        progressCallbacks += callback
    }

    /** Where the user goes after the last page: premium users to the app, else the (pre-)paywall. */
    private fun resolveDestination(
        context: Context,
        destination: OnboardingDestination,
        isFirstInstall: Boolean,
        screenName: String,
    ): OnboardingDestination {
        val key = if (isFirstInstall) "pre_paywall_enabled_first" else "pre_paywall_enabled_after_first"
        // Order matters: premium users go to Main whatever the remote config says. The pre-paywall
        // is chosen only when the flag is on and the screen's placement has a trial; otherwise the
        // passed destination is used.
        return when {
            FeatureFlags.isPremiumUser() -> OnboardingDestination.Main
            RemoteConfigHelper.getInstance().getBoolean(key) && SelnodexManager.hasTrialForPlacement(screenName) ->
                OnboardingDestination.PrePaywall
            else -> destination
        }
    }

    /** Opens [activityClass] as the new task, telling a paywall where it was opened from. */
    private fun navigateTo(activityClass: Class<*>, entryPoint: PaywallEntryPoint) {
        val intent = Intent(this, activityClass).apply {
            // Clearing the task means back from the destination cannot return to onboarding.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("started_from_onboarding_or_splash", true)
            putExtra("paywall_entry_point", entryPoint.key)
        }
        startActivity(intent)
        finish()
    }

    // Scrolls the pager with a fake drag so the scroll duration can be controlled.
    private fun animatePagerTo(pager: ViewPager2, index: Int, duration: Long = 600) {
        val isRtl = pager.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        val direction = if (isRtl) -1 else 1

        var previousValue = 0
        // Total drag in pixels is the pager width times the page difference, negated for
        // right-to-left layouts. For example, width 1080 moving one page forward animates from 0
        // to 1080.
        ValueAnimator.ofInt(0, pager.width * (index - pager.currentItem) * direction).apply {
            addUpdateListener { animator ->
                val currentValue = animator.animatedValue as Int
                // Only the change since the last frame is applied, negated because a drag toward
                // the left brings in the next page.
                pager.fakeDragBy(-(currentValue - previousValue).toFloat())
                previousValue = currentValue
            }
            addListener(PagerAnimatorListener(pager))
            interpolator = AccelerateInterpolator()
            this.duration = duration
        }.start()
    }

    /**
     * The fake drag must begin before the first fakeDragBy and end afterwards, so that the pager
     * settles on a page.
     */
    private class PagerAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) { /* Do nothing */
        }

        override fun onAnimationRepeat(animation: Animator) { /* Do nothing */
        }
    }
}
