/*
 * Shows pages from several story lists as one flat ViewPager2 sequence, with a banner ad and an
 * optional interstitial from AdManager. start packs the lists into an Intent. onCreate unpacks
 * them, then builds the pager, the banner and the back handling in that order. Page changes decide
 * whether the banner is visible. Story callbacks move the pager forward or close the activity,
 * sometimes after an interstitial.
 */
package com.renviren.android.satellitetracker.app.story.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renviren.android.satellitetracker.app.story.models.StoryPage
import ads.AdManager
import ui.AdsInitializer
import config.StoryConfig
import adapters.StoryPagerAdapter
import databinding.StoryBinding
import listeners.StoryListener
import rules.StoryVisibilityRules

class StoryActivity : AppCompatActivity(), StoryListener {

    private lateinit var binding: StoryBinding
    /**
     * Only the non-empty lists received in the Intent, in key order.
     */
    private var storyPageListOfList = arrayListOf<ArrayList<StoryPage>>()
    /**
     * All pages flattened, so a pager position indexes this list directly.
     */
    private var allStoryPages: ArrayList<StoryPage> = arrayListOf()
    private var ads: AdManager? = null
    /**
     * Counts tapped completions. It resets to 0 when an interstitial is requested.
     */
    private var viewedPageCount = 0
    /**
     * -1 means no start page was given.
     */
    private var startPagePosition = -1
    /**
     * Page count of the last non-empty list, passed to the adapter. It stays 1 if no list arrived.
     */
    private var lastStoryPageCount = 1

    companion object {
        fun start(
            context: Context,
            storyPageListOfList: ArrayList<ArrayList<StoryPage>>,
            ads: AdManager?,
            startPagePosition: Int
        ) {
            val starter = Intent(context, StoryActivity::class.java)
            // Example: two lists give "size"=2 plus extras keyed "0" and "1". onCreate rebuilds
            // the keys from this count.
            starter.putExtra("size", storyPageListOfList.size)
            for ((index, value) in storyPageListOfList.withIndex()) {
                starter.putParcelableArrayListExtra("$index", value)
            }
            starter.putExtra("ads", ads)
            starter.putExtra("startPagePosition", startPagePosition)
            context.startActivity(starter)
        }
    }

    private fun getStoryListCount(): Int {
        if (storyPageListOfList.isEmpty()) {
            return 0
        }

        // The number of non-empty lists kept, not the number sent.
        return storyPageListOfList.size
    }

    /** Advances the story pager to the next page
     */
    private fun goToNextPage() {
        // The guard stops at the last index: with 5 pages, item 4 does not advance. With no pages,
        // size - 1 is -1, so it also returns.
        if (binding.viewPager.currentItem >= allStoryPages.size - 1) {
            return
        }

        // false jumps without the smooth-scroll animation.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
    }

    /** Clicking the back button goes to the previous page
     * Note: Here, we show the previous Story Page from the entire list of story pages.
     */
    private fun goToPreviousPage() {
        if (binding.viewPager.currentItem == 0) {
            return
        }

        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsInitializer.initialize(this)
        binding = StoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val size = intent.getIntExtra("size", 0)
        for (i in 0 until size) {
            val key = "" + i
            // API 33 and later use the typed overload. Older versions use the deprecated one.
            val storyPageList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(key, StoryPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<StoryPage>(key)
            }
            // Null or empty lists are skipped, so list positions can differ from their Intent
            // keys.
            if (storyPageList != null && storyPageList.isNotEmpty()) {
                storyPageListOfList.add(storyPageList)
                allStoryPages.addAll(storyPageList)
                lastStoryPageCount = storyPageList.count()
            }
        }

        ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ads", AdManager::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ads") as? AdManager
        }
        // setupViewPager reads this value, so it must be set before that call.
        startPagePosition = intent.getIntExtra("startPagePosition", -1)
        setupViewPager()
        showBannerAd()

        StoryConfig.getInstance()?.getBackgroundRes()?.let {
            binding.root.setBackgroundResource(it)
        }

        // maxOf maps the -1 default to page 0, so the first page's banner rule applies.
        updatePageVisibility(maxOf(startPagePosition, 0))

        // The callback is always enabled, so Back only steps back a page. On page 0 it does
        // nothing and never closes the activity.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                   goToPreviousPage()
                }
            }
        )
    }

    private fun showBannerAd() {
        ads?.showBanner(this, binding.adContainer)
    }

    private fun setupViewPager() {
        binding.viewPager.adapter =
            StoryPagerAdapter(
                supportFragmentManager,
                lifecycle,
                allStoryPages,
                lastStoryPageCount
            )
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updatePageVisibility(position)
                }
            }
        )

        (binding.viewPager.getChildAt(0) as? RecyclerView)?.let {
            // The pager's first child is its internal RecyclerView. Turning off over-scroll
            // removes the edge effect there.
            it.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        // Navigate to specific page if provided
        if (startPagePosition > 0) {
            binding.viewPager.setCurrentItem(startPagePosition, false)
        }
    }

    private fun updatePageVisibility(position: Int) {
        // Visibility rules use 1-based indexes: position 0 is story 1. With hidden pages [1, 3],
        // position 2 hides the banner.
        val storyIndex = position + 1
        val configBannerHiddenPages = StoryConfig.getInstance()?.getBannerHiddenPages()
        if (configBannerHiddenPages != null && configBannerHiddenPages.count() > 0) {
            // The config's hidden pages decide when the config lists any; StoryVisibilityRules
            // below decides otherwise.
            binding.adContainer.visibility = if (StoryConfig.getInstance()?.getBannerHiddenPages()
                    ?.contains(storyIndex) == true
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return
        }

        // Show or hide ad based on hidden pages
        val hiddenPages = StoryVisibilityRules.getHiddenPages()
        val visible = !hiddenPages.contains(storyIndex)
        binding.adContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStoryStarted(isLastStory: Boolean, isTapped: Boolean) {
    }

    override fun onStoryCompleted(isLastStory: Boolean, isTapped: Boolean) {
        // Only tapped completions count toward the interstitial.
        if (isTapped) {
            viewedPageCount++
        }

        if (isLastStory && isTapped) {
            // Show the interstitial once at least as many stories were viewed as there are story lists
            if (ads != null && viewedPageCount >= getStoryListCount()) {
                viewedPageCount = 0
                // The activity finishes in onDismiss, so it stays open while the ad is on screen.
                ads?.showInterstitial(
                    activity = this,
                    onDismiss = { finish() },
                    null,
                    placementContext = "after_story",
                    respectInterval = true
                )
            } else {
                finish()
            }
        } else {
            // Untapped completions, or any completion before the last story, move to the next
            // page.
            goToNextPage()
        }
    }

    override fun onStoryAdvance(isLastStory: Boolean, isTapped: Boolean) {
        // Tapped advances are ignored here. Only untapped ones move the pager.
        if (isTapped) {
            return
        }
        goToNextPage()
    }
}
