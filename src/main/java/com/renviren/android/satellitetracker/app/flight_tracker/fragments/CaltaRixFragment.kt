package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import androidx.fragment.app.Fragment
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import utils.ActivityUtils

/**
 * A basic fragment base class for [CaltaRixActivity] screens.
 */
open class CaltaRixFragment : Fragment() {

  // ---- METHODS ---------------------------------------------------------------------------------

  /**
   * Hands the provided runnable to the hosting [CaltaRixActivity]. If the host is not a
   * [CaltaRixActivity] instance, the runnable is executed immediately.
   *
   * @param runnable The runnable to be executed.
   */
  protected fun runAfterRatePrompt(runnable: Runnable) {
    // Nothing to do when the activity can't be used
    if(ActivityUtils.isUnusable(activity)) { return }
    // Any activity other than the flight tracker executes immediately
    val caltaRixActivity = activity as? CaltaRixActivity ?: return runnable.run()
    caltaRixActivity.showRateThen(runnable)
  }

}
