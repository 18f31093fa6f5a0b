package ads

/** An ad unit that is requested from an ad network. */
open class AdRequest(enableKey: String?) : AdUnit(enableKey)
