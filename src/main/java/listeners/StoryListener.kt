package listeners

/** What a story page reports to its host while it plays. */
interface StoryListener {
    fun onStoryStarted(isLastStory: Boolean, isTapped: Boolean)

    fun onStoryCompleted(isLastStory: Boolean, isTapped: Boolean)

    fun onStoryAdvance(isLastStory: Boolean, isTapped: Boolean)
}
