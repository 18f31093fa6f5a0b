package config

import resources.R

/** Look of the story screen: its background and the pages without a banner (1-based). */
class StoryConfig private constructor() {
    fun getBackgroundRes(): Int? = R.color.st_story_screen_background

    fun getBannerHiddenPages(): Collection<Int>? = emptySet()

    companion object {
        private val instance = StoryConfig()

        fun getInstance(): StoryConfig? = instance
    }
}
