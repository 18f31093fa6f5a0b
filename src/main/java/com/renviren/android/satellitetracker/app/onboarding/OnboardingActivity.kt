/*
 * Runs onboarding as a ViewPager2 holding one page fragment per OnboardingSteps entry. Swiping is
 * off, so pages change only when the next button calls the base class's advance(). The base class
 * uses the overridden hooks to get the pager, page count and destination activity, and reports
 * positions back through showProgress and setPageIndex. The page list, page count and progress
 * fraction all read getSteps(), so its size must not change while the screen is open.
 */
package com.renviren.android.satellitetracker.app.onboarding

import analytics.AnalyticsProperty
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.selnodex.SelnodexManager
import app.splash.OnboardingBaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.renviren.android.satellitetracker.app.PrePaywallActivity
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import databinding.OnboardingBinding
import destinations.OnboardingDestination
import pages.OnboardingPagerAdapter
import pages.OnboardingSteps
import resources.R

class OnboardingActivity : OnboardingBaseActivity() {
    private lateinit var binding: OnboardingBinding

    companion object {
        /**
         * Binding adapter for stepTitle: it indexes the steps list by the bound value, so that
         * value must be a valid index or the lookup throws.
         */
        @JvmStatic
        @BindingAdapter("stepTitle")
        fun TextView.setText(step: Int) {
            setText(OnboardingSteps.getSteps()[step].title)
        }

        /**
         * Inside this extension the call resolves to LottieAnimationView's own setAnimation(Int)
         * member rather than recursing, so the bound value is handed to Lottie as a raw resource
         * id.
         */
        @JvmStatic
        @BindingAdapter("setAnimationRes")
        fun LottieAnimationView.setAnimation(step: Int) {
            setAnimation(step)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Set light status bars for this activity
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        binding = DataBindingUtil.setContentView<OnboardingBinding>(this, R.layout.onboarding)
        binding.lifecycleOwner = this

        binding.viewPager.isUserInputEnabled = false

        val pages = OnboardingSteps.getSteps().mapIndexed { i, data ->
            OnboardingPageFragment.newInstance(data, i)
        }
        binding.viewPager.adapter = OnboardingPagerAdapter(this, pages)

        // Shows the first step's share of the bar before any page change is reported.
        updateProgressIndicator(binding.progressIndicator, 0)
        binding.nextButton.setOnClickListener { onNextClicked() }

        // Starts fetching products for this screen; the result callback does nothing here.
        SelnodexManager.fetchProducts(this, getScreenName()) {
        }
    }

    private fun onNextClicked() {
        advance()
    }

    override fun getScreenName(): String = AnalyticsProperty.SCREEN_ONBOARDING

    override fun getViewPager(): ViewPager2 {
        return binding.viewPager
    }

    override fun getPageCount(): Int {
        return OnboardingSteps.getSteps().size
    }

    fun setupProgressListener() {
        addProgressCallback { current ->
            updateProgress(current.toInt()) 
        }
    }

    private fun updateProgress(current: Int) {
        updateProgressIndicator(binding.progressIndicator, current)
    }

    override fun showProgress(position: Int) {
        updateProgressIndicator(binding.progressIndicator, position)
    }

    override fun setPageIndex(position: Int) {
        binding.pageIndex = position
    }

    /**
     * Posts to the parent so its width is read after layout; before the first layout pass that
     * width is zero.
     */
    fun updateProgressIndicator(progressView: View, step: Int) {
        (progressView.parent as View).post {
            animateProgress(progressView, step)
        }
    }

    // Animates the indicator width to the share of the parent width reached at this step
    private fun animateProgress(progressView: View, step: Int) {
        val totalWidth = (progressView.parent as View).width
        // The fraction counts the current step as done. With 4 steps and a 400 px parent, step 1
        // gives 2/4 = 0.5 and a 200 px target, and the last index fills the parent.
        val progress = (step + 1).toFloat() / OnboardingSteps.getSteps().size
        val targetWidth = (totalWidth * progress).toInt()
        // Animates from the bar's present width, writing each frame into layoutParams so the view
        // lays out again.
        ValueAnimator.ofInt(binding.progressIndicator.width, targetWidth).apply {
            duration = 300L
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val params = binding.progressIndicator.layoutParams
                params.width = animatedValue
                binding.progressIndicator.layoutParams = params
            }
        }.start()
    }

    override fun getDestinationClass(destination: OnboardingDestination): Class<out AppCompatActivity> {
        return when (destination) {
            OnboardingDestination.PrePaywall -> PrePaywallActivity::class.java
            OnboardingDestination.Paywall -> PaywallActivity::class.java
            else -> CaltaRixActivity::class.java
        }
    }
}
