package consent

/** Told when the answer of [AdConsentChecker] may have changed (after a paywall). */
interface AdConsentListener {
    fun onAdConsentChanged(allowed: Boolean?)
}
