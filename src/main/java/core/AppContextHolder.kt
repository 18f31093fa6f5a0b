package core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.renviren.android.satellitetracker.app.prinerel.ConsentHelper
import com.renviren.android.satellitetracker.app.story.models.StoryImage
import com.renviren.android.satellitetracker.app.story.models.StoryPage
import resources.R

/**
 * What the satellite screens reach without a context of their own: the app's preferences, the
 * paywall dialogs, the consent form and the story strip. [init] is called with the application
 * (again later is harmless; a new application replaces the old one).
 */
class AppContextHolder private constructor(private val context: Context) {

    /** Shows the consent form in the activity that set it; null while none is set. */
    var adHelper: ConsentFormHelper? = null

    private val dialogManager = DialogManager()

    fun getContext(): Context = context

    fun getPreferences(): SharedPreferences? =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getDialogManager(): DialogManager? = dialogManager

    /** The thumbnails of the home's story strip, one a story. */
    fun getStoryImages(): ArrayList<StoryImage>? = arrayListOf(
        StoryImage(R.string.st_story_iss_title, R.drawable.st_story_iss, R.color.st_story_iss_background),
        StoryImage(R.string.st_story_orbits_title, R.drawable.st_story_orbits, R.color.st_story_orbits_background),
        StoryImage(R.string.st_story_spotting_title, R.drawable.st_story_spotting, R.color.st_story_spotting_background)
    )

    /**
     * The pages of each story, in the order of [getStoryImages]. The strip's index is the story
     * screen's start page, so each story is one page.
     */
    fun getStoryPageLists(): ArrayList<ArrayList<StoryPage>>? = arrayListOf(
        arrayListOf(
            StoryPage(R.string.st_story_iss_title, R.string.st_story_iss_page1, R.drawable.st_story_iss, R.color.st_story_iss_background)
        ),
        arrayListOf(
            StoryPage(R.string.st_story_orbits_title, R.string.st_story_orbits_page1, R.drawable.st_story_orbits, R.color.st_story_orbits_background)
        ),
        arrayListOf(
            StoryPage(R.string.st_story_spotting_title, R.string.st_story_spotting_page1, R.drawable.st_story_spotting, R.color.st_story_spotting_background)
        )
    )

    /** Opens the consent form in [activity]. */
    class ConsentFormHelper(private val activity: Activity) {
        fun showConsentForm() {
            if (activity.isFinishing || activity.isDestroyed) return
            ConsentHelper.showConsentForm(activity, false, null)
        }
    }

    companion object {
        const val PREFERENCES_NAME = "satellite_tracker_preferences"

        @Volatile
        private var instance: AppContextHolder? = null

        @JvmStatic
        @Synchronized
        fun init(context: Context): AppContextHolder {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: AppContextHolder(app).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): AppContextHolder? = instance

        @JvmStatic
        fun get(): AppContextHolder? = instance
    }
}
