package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import androidx.fragment.app.o_2
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactory(
    private val fragment: o_2
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read from o1() at call time and is not held by this object.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.o1().defaultViewModelProviderFactory
    }
}
