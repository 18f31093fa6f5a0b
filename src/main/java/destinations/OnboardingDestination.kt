package destinations

/** Where the onboarding leads once its last page is done. */
enum class OnboardingDestination { PrePaywall, Paywall, Main }
