package analytics

/** Screen names used as analytics properties. */
object AnalyticsProperty {
    const val SCREEN_ONBOARDING = "onboarding"
}
