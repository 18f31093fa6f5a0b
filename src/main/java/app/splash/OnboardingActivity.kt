package app.splash

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.selnodex.PaywallEntryPoint
import analytics.AnalyticsEvent
import analytics.logEvent
import pb.OnboardingCompleter
import pb.ScreenLogger
import rb.Destination

abstract class OnboardingActivity : AppCompatActivity() {

    abstract val pageCount: Int
    abstract val screenName: String

    private val pager: ViewPager2 by lazy { createPager() }

    abstract fun createPager(): ViewPager2
    abstract fun selectPage(position: Int)
    abstract fun getTargetActivity(destination: Destination): Class<*>
    abstract fun onPageSelected(position: Int)

    private val visitedPages = mutableSetOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        logEvent(AnalyticsEvent.OnboardingEvent.OnboardingStarted)
        ScreenLogger(this).log("onboarding")
        registerBackHandler()
    }

    override fun onStart() {
        super.onStart()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@OnboardingActivity.onPageSelected(position)
                // Each position is logged as seen at most once per activity instance.
                if (position !in visitedPages) {
                    logEvent(AnalyticsEvent.OnboardingEvent.OnboardingPageSeen(position))
                    visitedPages += position
                }
            }
        })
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
        logEvent(AnalyticsEvent.OnboardingEvent.OnboardingBackClicked(currentIndex, isFirst))
        // On the first page back keeps the user there and does not scroll.
        if (isFirst) {
            selectPage(0)
            return
        }
        selectPage(currentIndex - 1)
        animatePagerTo(pager, pager.currentItem - 1)
    }

    fun goNext(nextIndex: (Int) -> Unit) {
        val currentIndex = pager.currentItem
        val nextPosition = currentIndex + 1
        // True when the current page is the last one, e.g. pageCount 4 and currentItem 3.
        val isLast = nextPosition == pageCount
        logEvent(AnalyticsEvent.OnboardingEvent.OnboardingNextClicked(currentIndex, isLast))
        if (isLast) {
            logEvent(AnalyticsEvent.OnboardingEvent.OnboardingFinished)
            OnboardingCompleter(this).complete()
            val destination = resolveDestination(
                context = this,
                destination = Destination.Onboarding,
                isFirstInstall = false,
                screenName = screenName
            )
            navigateTo(
                activityClass = getTargetActivity(destination),
                entryPoint = PaywallEntryPoint.OnboardingEntryPoint
            )
        } else {
            nextIndex(nextPosition)
            animatePagerTo(pager, nextPosition)
        }
    }

    // Scrolls the pager with a fake drag so the scroll duration can be controlled.
    private fun animatePagerTo(pager: ViewPager2, index: Int, duration: Long = 600) {
        val isRtl = pager.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        val direction = if (isRtl) -1 else 1

        // Starts at 0 to match the animator's start value, so the first frame's delta is correct.
        var previousValue = 0
        // Total drag distance in pixels, sign flipped for RTL. A 1080 px wide pager moving from
        // page 2 to 3 drags 1080 px, or -1080 px in RTL.
        ValueAnimator.ofInt(0, pager.width * (index - pager.currentItem) * direction).apply {
            addUpdateListener { animator ->
                val currentValue = animator.animatedValue as Int
                // Only the change since the previous frame is applied, because fakeDragBy is
                // relative; the offset is negated since dragging content left advances the pager.
                pager.fakeDragBy(-(currentValue - previousValue).toFloat())
                previousValue = currentValue
            }
            addListener(PagerAnimatorListener(pager))
            interpolator = AccelerateInterpolator()
            this.duration = duration
        }.start()
    }

    private class PagerAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Fake drag calls are only accepted between beginFakeDrag and endFakeDrag; ending lets
            // the pager settle on a page.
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
