/*
 * Runs a five-second page timer on the main thread: onResume resets it and posts tick, tick adds
 * 100 ms per run and updates the bar, and onPause removes it. The page and its last-page flag come
 * in through newInstance's arguments and are read back in onCreate. Each callback reaches the
 * hosting activity only if it implements StoryListener.
 */
package com.renviren.android.satellitetracker.app.story.fragments

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renviren.android.satellitetracker.app.story.models.StoryPage
import listeners.StoryListener
import resources.R

/**
 * One story page: title, text, picture on its background and a progress bar. When the bar is full
 * the host is told to advance; a tap tells it the page was read; the close button closes the story.
 */
class StoryPageFragment : Fragment() {

    private var page: StoryPage? = null
    private var isLastStory = false
    private var progress: ProgressBar? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds counted so far; only tick raises it, and onResume sets it back to 0.
     */
    private var elapsed = 0L

    private val tick = object : Runnable {
        override fun run() {
            elapsed += STEP_MS
            // Percent of the duration, e.g. 2500 ms of 5000 gives 50.
            progress?.progress = (elapsed * 100 / DURATION_MS).toInt()
            // Posting stops here, so the host is asked to advance once per resume, not again on
            // later ticks.
            if (elapsed >= DURATION_MS) {
                listener()?.onStoryAdvance(isLastStory, false)
            } else {
                handler.postDelayed(this, STEP_MS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The typed getParcelable exists from Android 13; older versions use the deprecated
        // untyped one.
        page = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_PAGE, StoryPage::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(ARG_PAGE)
        }
        isLastStory = args.getBoolean(ARG_LAST)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.story_page, container, false)
        // A local copy lets the compiler smart-cast the nullable field.
        val page = page
        if (page != null) {
            // Null resource ids leave the layout's own background, title and text in place.
            page.backgroundRes?.let { view.setBackgroundResource(it) }
            view.findViewById<ImageView>(R.id.story_page_image).setImageResource(page.imageRes)
            page.titleRes?.let { view.findViewById<TextView>(R.id.story_page_title).setText(it) }
            page.textRes?.let { view.findViewById<TextView>(R.id.story_page_text).setText(it) }
        }
        progress = view.findViewById(R.id.story_page_progress)
        // A tap reports completion but does not stop the timer, so the page can still advance by
        // itself afterwards.
        view.setOnClickListener { listener()?.onStoryCompleted(isLastStory, true) }
        view.findViewById<View>(R.id.story_page_close).setOnClickListener { activity?.finish() }
        return view
    }

    override fun onResume() {
        super.onResume()
        elapsed = 0L
        progress?.progress = 0
        listener()?.onStoryStarted(isLastStory, false)
        handler.postDelayed(tick, STEP_MS)
    }

    override fun onPause() {
        super.onPause()
        // Without this, tick would keep running and advance a page that is no longer visible.
        handler.removeCallbacks(tick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bar belongs to the destroyed view; tick's safe call then skips it.
        progress = null
    }

    private fun listener(): StoryListener? = activity as? StoryListener

    companion object {
        private const val ARG_PAGE = "story_page"
        private const val ARG_LAST = "is_last_story"
        const val DURATION_MS = 5000L
        private const val STEP_MS = 100L

        fun newInstance(page: StoryPage, isLastStory: Boolean): StoryPageFragment =
            StoryPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PAGE, page)
                    putBoolean(ARG_LAST, isLastStory)
                }
            }
    }
}
