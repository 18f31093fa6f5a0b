/*
 * Orders paywall products so that those with a yearly period come before all others.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.paywall

import app.selnodex.SelnodexManager
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import java.util.Comparator

// Compare SelnodexPaywallProduct by YEAR period first (descending)
class YearPeriodComparator : Comparator<SelnodexPaywallProduct> {
  /**
   * Booleans sort false before true, so comparing o2's flag with o1's reverses that order; a
   * stable sort such as sortedWith keeps the original order within each group.
   */
  override fun compare(
      o1: SelnodexPaywallProduct,
      o2: SelnodexPaywallProduct
  ): Int =
      SelnodexManager.matchesPeriod(o2, SelnodexPeriodUnit.YEAR)
          .compareTo(SelnodexManager.matchesPeriod(o1, SelnodexPeriodUnit.YEAR))
}
