package app.selnodex

import android.content.Intent

/**
 * Each entry has three spellings: the lowercase name, toString(), and toAnalyticsName(). Only the
 * toAnalyticsName() form round-trips through fromIdentifier.
 */
sealed class PaywallEntryPoint (val name: String) {
    /** Paywall shown from the Splash screen. */
    data object SplashEntryPoint : PaywallEntryPoint("splash") {
        override fun toString(): String = "AfterSplash"
    }

    /** Paywall shown after the onboarding flow. */
    data object OnboardingEntryPoint : PaywallEntryPoint ("onboarding") {
        override fun toString(): String = "AfterOnboarding"
    }

    data object EntryPoints : PaywallEntryPoint("toolbar") {
        override fun toString(): String = "Toolbar"
    }

    data object SettingsEntryPoint : PaywallEntryPoint("settings") {
        override fun toString(): String = "Settings"
    }

    /**
     * User-defined entry point.
     *
     * The [customPrefix] represents the identifier of the screen or element
     * that triggered the paywall.
     */
    data class Builder(val id: String) : PaywallEntryPoint(id) {
        val customPrefix: String get() = id

        /**
         * This differs from the analytics form "Custom:x", so fromIdentifier does not parse
         * toString() output.
         */
        override fun toString(): String = "Custom(customPrefix=$customPrefix)"
    }

    /**
     * Unknown or unspecified entry point.
     * Used when the source cannot be determined (e.g., the intent extra is missing or has an invalid value).
     */
    data object UnknownEntryPoint : PaywallEntryPoint("unknown") {
        override fun toString(): String = "Unknown"
    }

    /** The name events and the profile tag use. */
    fun prefix(): String = name

    /** The form written into the intent; [fromIntent] reads it back. */
    val key: String get() = toAnalyticsName()

    fun toAnalyticsName(): String {
        return when (this) {
            SplashEntryPoint -> "AfterSplash"
            OnboardingEntryPoint -> "AfterOnboarding"
            EntryPoints -> "Toolbar"
            SettingsEntryPoint -> "Settings"
            UnknownEntryPoint -> "Unknown"
            is Builder -> "Custom:$customPrefix"
        }
    }

    companion object {
        val Splash: PaywallEntryPoint get() = SplashEntryPoint
        val Toolbar: PaywallEntryPoint get() = EntryPoints
        val SETTINGS: PaywallEntryPoint get() = SettingsEntryPoint

        @JvmStatic
        fun custom(customPrefix: String): Builder {
            return Builder(customPrefix)
        }

        fun Feature(id: String): Builder = custom(id)
        fun Custom(id: String): Builder = custom(id)
        @JvmStatic
        fun from(id: String): Builder = custom(id)

        /**
         * Matching is exact and case-sensitive. "Custom:" alone yields a Builder with an empty
         * prefix, and any unmatched text maps to UnknownEntryPoint.
         */
        fun fromIdentifier(identifier: String): PaywallEntryPoint {
            return when {
                identifier == "AfterSplash" -> SplashEntryPoint
                identifier == "AfterOnboarding" -> OnboardingEntryPoint
                identifier == "Toolbar" -> EntryPoints
                identifier == "Settings" -> SettingsEntryPoint
                identifier == "Unknown" -> UnknownEntryPoint
                identifier.startsWith("Custom:") -> Builder(identifier.removePrefix("Custom:"))
                else -> UnknownEntryPoint
            }
        }

        fun fromIntent(intent: Intent): PaywallEntryPoint {
            // A missing extra gives null and maps to UnknownEntryPoint.
            val identifier = intent.getStringExtra("paywall_entry_point")
            return identifier?.let {
                try {
                    fromIdentifier(it)
                } catch (e: IllegalArgumentException) {
                    UnknownEntryPoint
                }
            } ?: UnknownEntryPoint
        }
    }
}
