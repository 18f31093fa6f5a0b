package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renviren.android.satellitetracker.app.story.fragments.StoryPageFragment
import com.renviren.android.satellitetracker.app.story.models.StoryPage

/**
 * All story pages one after another; the pages of the last story ([lastStoryPageCount] of them)
 * are marked as the last story, and its final page as the end.
 */
class StoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: ArrayList<StoryPage>,
    private val lastStoryPageCount: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val inLastStory = position >= pages.size - lastStoryPageCount
        val lastPage = position == pages.size - 1
        return StoryPageFragment.newInstance(pages[position], inLastStory && lastPage)
    }
}
