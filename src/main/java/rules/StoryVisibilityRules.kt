package rules

/** Story pages (1-based) on which the banner is hidden: the first page of the first story. */
object StoryVisibilityRules {
    fun getHiddenPages(): Collection<Int> = setOf(1)
}
