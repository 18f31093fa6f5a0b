package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the activity hosting [fragment].
 */
class FtrRouteTimeInquiryFragmentViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

  // ---- METHODS ---------------------------------------------------------------------------------

  /**
   * Returns the default view model factory of the hosting activity.
   *
   * @return An instance of [ViewModelProvider.Factory].
   */
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory

}
