package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read from the activity at call time and is not held by this object.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
