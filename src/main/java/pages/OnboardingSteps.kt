/*
 * Defines a fixed list of three onboarding pages by title and text string ids. Also defines a
 * ViewPager2 adapter that serves fragments from a list handed to it.
 */
package pages

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renviren.android.satellitetracker.app.R
import java.io.Serializable

/** One onboarding page. */
data class OnboardingStep(@StringRes val title: Int, @StringRes val text: Int) : Serializable

object OnboardingSteps {
    private val steps = listOf(
        OnboardingStep(R.string.onboarding_title_1, R.string.onboarding_text_1),
        OnboardingStep(R.string.onboarding_title_2, R.string.onboarding_text_2),
        OnboardingStep(R.string.onboarding_title_3, R.string.onboarding_text_3),
    )

    fun getSteps(): List<OnboardingStep> = steps
}

class OnboardingPagerAdapter(activity: FragmentActivity, private val pages: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages.size
    /**
     * Returns the fragment instances held in the list rather than creating new ones, so each
     * position always maps to the same instance.
     */
    override fun createFragment(position: Int): Fragment = pages[position]
}
