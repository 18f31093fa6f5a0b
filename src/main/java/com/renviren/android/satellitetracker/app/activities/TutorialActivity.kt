/*
 * Configures the story tutorial by overriding the hooks of BaseTutorialActivity: the visual
 * design, the interstitial ad request, a listener that reports ad revenue, an empty pager setup
 * and the list of pages. The page list holds six entries built from matching numbered title, text
 * and image resources. The ad request uses the same id keys as the main screen's interstitial but
 * its own enable key.
 */
package com.renviren.android.satellitetracker.app.activities

import androidx.viewpager2.widget.ViewPager2
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.prinerel.PrineRelRequest
import com.renviren.android.satellitetracker.app.core.activities.BaseTutorialActivity
import com.renviren.android.satellitetracker.app.core.configurations.TutorialPage
import ads.AdRequest
import ads.AdValueListener
import design.DesignStyle
import design.TutorialDesignBuilder
import revenue.AdRevenueTracker

/**
 * Tutorial activity showing the story pages, set up through [BaseTutorialActivity].
 */
class TutorialActivity : BaseTutorialActivity() {

    /**
     * Create and return tutorial design details.
     *
     * @return new instance of [TutorialDesignBuilder]
     */
    override fun createDesign(): TutorialDesignBuilder =
        TutorialDesignBuilder(this)
            .style(DesignStyle.STORY)
            .progressCount(2)
            .gradient(R.color.tutorial_gradient_1_color, R.color.tutorial_gradient_2_color)
            .nextButtonColor(R.color.tut_next_button_color)
            .titleColor(R.color.tut_title_color)
            .textColor(R.color.tut_text_color)
            .titleSize(24)
            .textSize(18)
            // fonts and dots color
            .titleFont(R.font.outfit_bold)
            .textFont(R.font.outfit_regular)
            .dotsColor(android.R.color.white)

    override fun getAdsConfig(): AdRequest =
        PrineRelRequest("tutorial_inters_enable")
            .withIds("prinerel_app_id", "inters_zone_id")

    /**
     * A new listener object is returned on each call.
     */
    override fun getInterstitialListener(): AdValueListener {
        return object : AdValueListener {
            override fun onAdValue(revenue: Double?) {
                // A plain this inside the object would be the listener, so the qualified form
                // supplies the activity as context, and a null revenue is passed on unchanged.
                AdRevenueTracker.track(this@TutorialActivity, revenue)
            }
        }
    }

    override fun setupPager(viewPager: ViewPager2) {
        // Nothing to configure on the pager
    }

    /**
     * Pages appear in the order they are added, and each passes null as its fourth argument.
     */
    override fun getTutorialPages(): List<TutorialPage> {
        // A fresh list is built on every call, so callers never share one instance.
        val tutPages: MutableList<TutorialPage> = ArrayList()

        // Page one; the five adds that follow repeat this shape with resources numbered 2 to 6.
        tutPages.add(
            TutorialPage(
                R.string.story_title_1, R.string.story_text_1, R.drawable.img_tuts_1,
                null
            )
        )

        tutPages.add(
            TutorialPage(
                R.string.story_title_2, R.string.story_text_2, R.drawable.img_tuts_2,
                null
            )
        )

        tutPages.add(
            TutorialPage(
                R.string.story_title_3, R.string.story_text_3, R.drawable.img_tuts_3,
                null
            )
        )

        tutPages.add(
            TutorialPage(
                R.string.story_title_4, R.string.story_text_4, R.drawable.img_tuts_4,
                null
            )
        )

        tutPages.add(
            TutorialPage(
                R.string.story_title_5, R.string.story_text_5, R.drawable.img_tuts_5,
                null
            )
        )

        tutPages.add(
            TutorialPage(
                R.string.story_title_6, R.string.story_text_6, R.drawable.img_tuts_6,
                null
            )
        )

        return tutPages
    }
}
