/*
 * Feeds a ViewPager2 one fragment per tutorial page. The count is the list size, and each fragment
 * receives its page in its arguments under the key tutorialPage, which is where the fragment reads
 * it back.
 */
package ui.tutorial

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renviren.android.satellitetracker.app.core.configurations.TutorialPage

/** One [TutorialPageFragment] per tutorial page. */
class TutorialPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<TutorialPage>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        TutorialPageFragment().apply { arguments = bundleOf("tutorialPage" to pages[position]) }
}
