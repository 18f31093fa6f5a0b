package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * The store is read from the activity on each call and never cached here.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
