package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import androidx.fragment.app.o_2
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelStore(private val fragment: o_2) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    /**
     * The store is read from o1() on each call and never cached here.
     */
    override fun invoke(): ViewModelStore {
        return fragment.o1().viewModelStore
    }
}
