package ads

/** Receives the revenue of a shown ad. */
interface AdValueListener {
    fun onAdValue(revenue: Double?)
}
