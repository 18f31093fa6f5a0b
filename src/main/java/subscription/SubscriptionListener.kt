package subscription

/** Hears the subscription state; null when it is not known. */
interface SubscriptionListener {
    fun onChanged(active: Boolean?)
}
