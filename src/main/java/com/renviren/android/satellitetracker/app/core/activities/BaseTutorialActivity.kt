/*
 * Runs a paged onboarding tutorial as an abstract activity: subclasses supply the pages, a design,
 * an ad config and a value listener, and this class builds the pager, continue button, optional
 * story progress bars and native and interstitial ads around them. onCreate picks the layout from
 * a feature flag and may request notification permission first; initViews then runs before
 * initAds, which attaches the native ad to the container that initViews found. Each page selection
 * in the ViewPager2 goes through setPage, which updates the button label, loader, warning text,
 * background image and native ad visibility and restarts the story timer. On the last page the
 * button stays hidden behind a loader until navigationEnabled is set, either by the interstitial
 * callbacks, by a timeout, or at once when there is no ad config. finishTutorial shows the
 * "inters_tut" ad if one is found, otherwise it starts the main activity and finishes.
 */
package com.renviren.android.satellitetracker.app.core.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.core.configurations.TutorialPage
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import tracking.Analytics
import tracking.EventLogger
import tracking.NotificationHelper as Permissions
import features.FeatureFlags
import ads.AdBuilder
import startup.NativeTutorialAd
import ads.AdUnit as AdsConfig
import ads.InterstitialAd
import ads.AdValueListener as InterstitialListener
import ads.dp
import ads.isNumeric
import ads.mainIntent
import ui.tutorial.TutorialPagerAdapter
import design.IndicatorFactory
import design.DesignStyle as DesignType
import design.TutorialDesign
import ui.AdsInitializer
import ui.helpers.setTrackedPressFeedback

/**
 * Subclasses provide the pages, design, ad config, interstitial value listener and a final pager
 * hook.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {
    private val logTag = "MYM_Base_Tutorial"

    private lateinit var root: LinearLayout
    private lateinit var nativeWrapper: LinearLayout
    /**
     * Assigned in initViews and used by initAds as the parent that the native ad attaches to.
     */
    lateinit var nativeContainer: LinearLayout
    private lateinit var pageContainer: LinearLayout
    private var rootConstraintLayout: ConstraintLayout? = null

    private lateinit var viewPager: ViewPager2
    private var backgroundImage: ImageView? = null
    /**
     * Called last in setupViewPager, after the adapter, page callback and dots indicator are
     * attached.
     */
    abstract fun setupPager(viewPager: ViewPager2)

    private lateinit var button: TextView

    // duration of one story page, in seconds
    @Suppress("PrivatePropertyName")
    private val STORY_PAGE_SECONDS: Long = 3

    /**
     * Filled only for STORY designs, with one bar per design.indicatorCount, so startProgressTimer
     * can index it by position within a group.
     */
    private val progressIndicators = ArrayList<LinearProgressIndicator>()
    private var progressTimer: CountDownTimer? = null
    private lateinit var buttonLayout: LinearLayout
    private var progressLayout: LinearLayout? = null
    private lateinit var buttonContainer: FrameLayout
    private var warningText: TextView? = null
    private var dotsIndicator: DotsIndicator? = null
    private var loader: LinearDotsLoader? = null

    /**
     * A 1-based page number, unlike viewPager.currentItem, which is 0-based; it starts at 1 so
     * that initViews shows the first page.
     */
    private var currentPage = 1
    /**
     * The number of pages actually shown, worked out in initViews from the config and the pages
     * list.
     */
    private var pageCount = 0
    /**
     * While false, the last page shows the loader instead of the continue button.
     */
    private var navigationEnabled = false

    private var pagerAdapter: TutorialPagerAdapter? = null
    private lateinit var pages: List<TutorialPage>
    /**
     * 1-based page numbers, parsed from the "tutorial_pages_no_ad" config value.
     */
    private var noAdPages: List<Int>? = null

    private lateinit var design: TutorialDesign
    private var nativeAd: NativeTutorialAd? = null
    private var adManager: InterstitialAd? = null
    /**
     * Runs the navigation timeout posted in initAds; onDestroy clears its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    abstract fun getTutorialPages(): List<TutorialPage>
    abstract fun createDesign(): TutorialDesign
    abstract fun getAdsConfig(): AdsConfig?
    abstract fun getInterstitialListener(): InterstitialListener?

    private var mainActivityClass: Class<*>? = null

    private lateinit var configs: FeatureFlags.Configs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ads are initialized before any view or ad setup in this method.
        AdsInitializer.initialize(this)

        // The same flag is read again in setPage to keep the warning text hidden.
        setContentView(
            if (FeatureFlags.get().getBoolean("tutorial_without_native")) {
                R.layout.activity_base_tutorial_without_native
            } else {
                R.layout.activity_base_tutorial
            }
        )

        Analytics.log(this, "tutorial_started")
        // Must be assigned before initViews, which reads page count and button location from it.
        configs = FeatureFlags.get()

        // ask for the notification permission first when configured, then set up the tutorial
        if (FeatureFlags.get().getString("notif_permission") == "before_tut") {
            // In this branch the view and ad setup waits for the permission result and runs
            // whether or not permission is granted.
            Permissions.request(this, object : Permissions.Callback {
                override fun onResult(granted: Boolean) {
                    initViews()
                    initAds()
                }
            }, false)
        } else {
            initViews()
            initAds()
        }

        // back goes to the previous page; ignored on the first page
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewPager.currentItem == 0) {
                    return
                }

                viewPager.currentItem = viewPager.currentItem - 1
                // Logged only when the pager actually moved back.
                EventLogger.log(this@BaseTutorialActivity, "tutorial_back_click", null)
            }
        })
    }

    private fun initViews() {
        pageContainer = findViewById(R.id.tutorial_page_container)
        rootConstraintLayout = findViewById(R.id.tutorial_page_constraintlayout)
        viewPager = findViewById(R.id.tutorial_page_view_pager)

        backgroundImage = findViewById(R.id.tutorial_page_background)

        button = findViewById(R.id.tutorial_button)
        buttonLayout = findViewById(R.id.tutorial_button_layout)
        buttonContainer = findViewById(R.id.tutorial_button_container)
        warningText = findViewById(R.id.tutorial_warning)
        loader = findViewById(R.id.tutorial_loading)
        dotsIndicator = findViewById(R.id.tutorial_dots_indicator)

        nativeContainer = findViewById(R.id.tutorial_native_container)
        nativeWrapper = findViewById(R.id.tutorial_native_wrapper)

        root = findViewById(R.id.tutorial_root)

        button.setTrackedPressFeedback("tutorial_continue_button_${viewPager.currentItem + 1}_click") {
            // on the last page the tutorial finishes, otherwise go to the next page
            if (viewPager.currentItem + 1 >= pageCount) {
                // Disabling the button stops a second tap from calling finishTutorial again while
                // the ad or the next activity opens.
                button.isEnabled = false
                finishTutorial()
                EventLogger.log(this, "tutorial_last_page_button_clicked", null)
            } else {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }

        // The design is created once here and read by button styling, story indicators, dot colors
        // and every setPage call.
        design = createDesign()
        design.styleButton(button)

        applyButtonLocation()

        if (design.type == DesignType.STORY) {
            addProgressIndicators()
        }

        applyDotsColors()

        design.background?.let { background ->
            root.background = background
        }

        // The text color is only overridden when the design names a color resource.
        if (design.textColorResId > 0) {
            button.setTextColor(design.textColor)
        }

        pages = getTutorialPages()
        // the configured page count falls back to all pages when it is 0 or too large
        pageCount = configs.getLong("tutorial_page_count").toInt()
        // With 4 pages, a configured 5 or 0 gives 4, while 2 gives 2, which limits both the pager
        // and setPage's range.
        if (pageCount > pages.size || pageCount == 0) pageCount = pages.size

        // Needed before setupViewPager, because the page callback reaches setPage, which reads
        // noAdPages.
        noAdPages = getNoAdPages()
        setupViewPager()
        // Shows the state of page 1 directly, because currentPage is still its initial value here.
        setPage(currentPage)
    }

    private fun setPage(page: Int) {
        // The timer is cancelled before the range check, so even a rejected page number stops a
        // running story timer.
        progressTimer?.cancel()
        Log.d("TutProgress", "setPage timer?.cancel()")
        // A page of 0 or beyond pageCount returns with nothing changed apart from the cancelled
        // timer.
        if (page < 1 || page > pageCount) return
        EventLogger.log(this, "tutorial_page_${page}_seen") // first = 1, second = 2
        currentPage = page
        val isLastPage = pageCount == page

        // In story mode the label reads "continue" on every page except the last one of a group
        // and the last page, which gets "start" below.
        val showContinue = design.type == DesignType.STORY && currentPage % design.indicatorCount != 0 && !isLastPage
        // For a STORY design with indicatorCount 3 and pageCount 5: pages 1 and 2 read "continue",
        // page 3 reads "next", page 4 reads "continue" and page 5 reads "start". Other designs
        // show "next" on every page except the last.
        button.setText(
            if (showContinue) {
                R.string.design_continue
            } else if (isLastPage) {
                R.string.design_start
            } else {
                R.string.design_next
            }
        )
        // The loader takes the button's place on the last page until navigation is enabled;
        // INVISIBLE keeps the button's space in the layout.
        loader?.visibility = if (isLastPage && !navigationEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        button.visibility = if (isLastPage && !navigationEnabled) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        if (design.typography.fontResId > 0) warningText?.typeface = ResourcesCompat.getFont(this, createDesign().typography.fontResId)
        // With the no-native layout the warning stays hidden on every page; otherwise it is hidden
        // only on the last page.
        if (FeatureFlags.get().getBoolean("tutorial_without_native")) {
            warningText?.visibility = View.INVISIBLE
        } else {
            warningText?.visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
        }

        // Indexed as page - 1 because page is 1-based; the range check together with pageCount ≤
        // pages.size keeps the index inside pages.
        val tutorial = pages[page - 1]

        if (design.useAlternateImage) {
            tutorial.backgroundRes?.let { backgroundImage?.setImageResource(it) }
        }

        // Applied after backgroundRes, so when both are set, imageRes is the image that shows.
        tutorial.imageRes?.let { backgroundImage?.setImageResource(it) }

        // hide the native ad on pages configured without ads
        nativeWrapper.visibility = if (noAdPages?.contains(currentPage) == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // A non-empty nativePageIds replaces the noAdPages result: listed pages hide the native
        // wrapper and every other page shows it, even if noAdPages lists that page.
        if (design.nativePageIds != null && design.nativePageIds?.size!! > 0) {
            nativeWrapper.visibility = if (design.nativePageIds?.contains(currentPage) == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Only STORY designs run the per-page timer.
        if (design.type == DesignType.STORY) {
            startProgressTimer()
        }
    }

    // fills the indicator of the current story page and moves on when it is full
    private fun startProgressTimer() {
        // The bar for this page within its group; with indicatorCount 3 and currentPage 5 this
        // gives 1, so bar 0 is full and bars 1 and 2 start empty.
        val activeIndicator = (currentPage - 1) % design.indicatorCount
        design.let {
            for (i in 0 until it.indicatorCount) {
                progressIndicators[i].progress = if (activeIndicator <= i) 0 else 100
            }
        }

        // With STORY_PAGE_SECONDS = 3 the timer runs 3000 ms and ticks every 30 ms, so each page fills
        // in about 100 steps.
        progressTimer = object : CountDownTimer(STORY_PAGE_SECONDS * 1000, STORY_PAGE_SECONDS * 10) {
            // A full bar moves the pager on only when this page is not the last of its group; with
            // indicatorCount 3, page 3 stays put until the button is tapped. It also never moves
            // past pageCount.
            override fun onFinish() {
                progressIndicators[activeIndicator].progress = 100
                if (currentPage % design.indicatorCount != 0) {
                    if (viewPager.currentItem + 1 < pageCount) viewPager.currentItem = viewPager.currentItem + 1
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Maps remaining time to percent: 1500 ms left gives 100 - 1500/3/10 = 50; the
                // divisor only matches a 0..100 range while the interval is STORY_PAGE_SECONDS * 10.
                progressIndicators[activeIndicator].progress = 100 - (millisUntilFinished / STORY_PAGE_SECONDS / 10).toInt()
                Log.d("TutProgress", "activeIndicator.progress=" + progressIndicators[activeIndicator].progress)
                Log.d("TutProgress", "millisUntilFinished=$millisUntilFinished")
            }
        }.start()
    }

    // adds a row of story progress indicators on top of the page
    private fun addProgressIndicators() {
        // A full-width horizontal row, padded 5 dp at the sides and 24 dp at the top, that holds
        // the story bars.
        progressLayout = LinearLayout(this)
        val progressLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        progressLayout?.orientation = LinearLayout.HORIZONTAL
        progressLayout?.layoutParams = progressLayoutParams
        progressLayout?.setPaddingRelative(
            dp(this, 5f).toInt(),
            dp(this, 24f).toInt(),
            dp(this, 5f).toInt(),
            0,
        )

        design.let {
            // One bar per indicatorCount, which matches the range of the modulo used in
            // startProgressTimer.
            for (i in 1..it.indicatorCount) {
                val indicator = IndicatorFactory.create(this, design.indicatorStyle, design.indicatorColor)
                progressIndicators.add(indicator)
                progressLayout?.addView(indicator)
            }
        }

        // The row gets an id and is added to the ConstraintLayout before clone, so the set can
        // constrain it to the parent's start, end and top using the design's margins.
        val set = ConstraintSet()
        progressLayout?.id = View.generateViewId()
        rootConstraintLayout?.addView(progressLayout)
        set.clone(rootConstraintLayout)
        val parentId = rootConstraintLayout?.id
        val childId = progressLayout?.id
        if (parentId != null && childId != null) {
            set.connect(childId, ConstraintSet.START, parentId, ConstraintSet.START, design.horizontalMargin)
            set.connect(childId, ConstraintSet.END, parentId, ConstraintSet.END, design.horizontalMargin)
            set.connect(childId, ConstraintSet.TOP, parentId, ConstraintSet.TOP, design.topMargin)
        }
        set.applyTo(rootConstraintLayout)
    }

    @SuppressLint("RtlHardcoded")
    private fun applyButtonLocation() {
        // A "top_" value moves the button row above the pager (index 0, pager at 1). A "_left"
        // value puts the button container first in its row and right-aligns the warning. Any other
        // value keeps the XML order.
        val position = configs.getString("tutorial_button_location")
        if (position == "top_right" || position == "top_left") {
            pageContainer.removeView(buttonLayout)
            pageContainer.addView(buttonLayout, 0)
            pageContainer.removeView(viewPager)
            pageContainer.addView(viewPager, 1)
        }
        if (position == "bottom_left" || position == "top_left") {
            buttonLayout.removeView(buttonContainer)
            buttonLayout.addView(buttonContainer, 0)
            warningText?.gravity = Gravity.RIGHT
        }
    }

    private fun applyDotsColors() {
        // The loader uses the primary color for the selected dot and the same color at alpha 66
        // and 33 (of 255) for the two shadows.
        loader?.setSelectedColor(design.colorPrimary)
        loader?.setFirstShadowColor(ColorUtils.setAlphaComponent(design.colorPrimary, 66))
        loader?.setSecondShadowColor(ColorUtils.setAlphaComponent(design.colorPrimary, 33))
    }

    private fun enableNavigation() {
        Log.d(logTag, "navigationEnabled")
        navigationEnabled = true

        // If the user is already on the last page, the loader is swapped for the button now;
        // otherwise setPage does this when the last page is reached, since it reads
        // navigationEnabled.
        if (currentPage == pageCount) {
            loader?.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
    }

    private fun getNoAdPages(): List<Int> {
        val items = ArrayList<Int>()
        val noAdPagesValue = configs.getString("tutorial_pages_no_ad") // e.g. "1_2_3_4"
        // Parts that fail isNumeric are skipped, so "1_2_x" gives [1, 2].
        for (part in noAdPagesValue.split("_")) {
            if (part.isNumeric()) {
                items.add(part.toInt())
            }
        }
        return items
    }

    private fun initAds() {
        // API 33 and above use the typed getSerializableExtra; older versions use the untyped call
        // with a safe cast, so a missing extra or one of the wrong type gives null.
        nativeAd = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("tutorial_native", NativeTutorialAd::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("tutorial_native") as? NativeTutorialAd
            }
            )
        // nativeContainer was found in initViews, which runs before this method.
        nativeAd?.also { it.attachTo(this, nativeContainer) } ?: Log.d(logTag, "native not found")

        // Can stay null; finishTutorial then logs an error but still builds the main intent with
        // it.
        mainActivityClass = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("main_activity", Class::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("main_activity") as? Class<*>
            }
            )

        // get ad config
        val timeOut = configs.getLong("s2_timeout") * 1000 // seconds to milliseconds
        // A configured 10 gives 10000 ms, while 0 falls back to 15000 ms; the same value is used
        // as the ad timeout and as the navigation delay.
        val intervalTimeOut = if (timeOut == 0L) 15000L else timeOut

        val adsConfig = getAdsConfig()
        // Without an ad config, navigation is enabled at once, no timeout is posted, and
        // finishTutorial goes straight to the main activity because adManager stays null.
        if (adsConfig != null) {
            adManager =
                AdBuilder(this)
                    .withConfig(adsConfig.withTimeout(intervalTimeOut.toInt()))
                    .withIntent(mainIntent(this, mainActivityClass))
                    .withRevenueListener { format: Int, unitClass: Class<*>?, network: String?, value: Double? ->
                        getInterstitialListener()?.onAdValue(value)
                    }
                    .withListener(object : InterstitialAd.Callback() {
                        // Closing the interstitial enables navigation and records that the home
                        // screen started.
                        override fun onAdClosed(activity: Activity, format: Int, unitClass: Class<out AdsConfig?>, shown: Boolean, rewarded: Boolean) {
                            super.onAdClosed(activity, format, unitClass, shown, rewarded)
                            enableNavigation()
                            Analytics.log(this@BaseTutorialActivity, "home_started")
                        }

                        // Results also enable navigation, so whichever of these callbacks or the
                        // timeout comes first reveals the button.
                        override fun onResults(list: MutableList<Boolean?>?) {
                            super.onResults(list)
                            enableNavigation()
                        }
                    })
                    .build()
                    .apply {
                        // allow navigation after the timeout even if the ad never reports back
                        handler.postDelayed({ enableNavigation() }, intervalTimeOut)
                    }
        } else {
            Log.d(logTag, "adapter not found")
            navigationEnabled = true
        }
    }

    /** A tap on a page moves on to the next page; the last page waits for the button. */
    fun showNextPage() {
        // On the last page this does nothing, so moving past it needs the button.
        if (viewPager.currentItem + 1 < pageCount) viewPager.currentItem = viewPager.currentItem + 1
    }

    /**
     * Open so that subclasses can change how the tutorial ends.
     */
    open fun finishTutorial() {
        Analytics.log(this, "tutorial_finished")
        if (mainActivityClass == null) {
            Log.e(logTag, "main activity not found")
        }

        // When the ad is found, this method neither starts the main activity nor finishes; the
        // only other route shown is the intent passed to AdBuilder.withIntent.
        val ad = adManager?.findAd("inters_tut")
        if (ad != null) {
            ad.show()
        } else {
            startActivity(mainIntent(this, mainActivityClass))
            finish()
        }
    }

    override fun onDestroy() {
        // Stops the story timer and the pending navigation timeout so that neither runs after
        // destruction.
        progressTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setupViewPager() {
        // The adapter gets the pages again, cut to pageCount, so the pager's item count matches
        // setPage's range.
        pagerAdapter = TutorialPagerAdapter(
            supportFragmentManager,
            lifecycle,
            getTutorialPages().take(pageCount),
        )
        viewPager.adapter = pagerAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Turns the pager's 0-based position into setPage's 1-based page number.
                setPage(position + 1)
            }
        })

        dotsIndicator?.let {
            it.setViewPager2(viewPager)
        }

        (viewPager.getChildAt(0) as? RecyclerView)?.let {
            // ViewPager2's first child is its internal RecyclerView; turning overscroll off
            // removes the edge glow.
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        // The subclass hook runs once the adapter, callback and dots indicator are attached.
        setupPager(viewPager)
    }
}
