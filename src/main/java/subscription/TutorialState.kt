package subscription

/** Whether the tutorial counts as already shown in this process (it then is skipped). */
object TutorialState {
    private var shown = false

    @JvmStatic
    fun isShown(): Boolean = shown

    @JvmStatic
    fun setShown(shown: Boolean) {
        this.shown = shown
    }
}
