package pb

import android.content.Context

/** Remembers that the user went through the onboarding. */
class OnboardingCompleter(private val context: Context) {
    fun complete() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_COMPLETED, true).apply()
    }

    companion object {
        const val PREFS = "onboarding_prefs"
        const val KEY_COMPLETED = "onboarding_completed"
    }
}
