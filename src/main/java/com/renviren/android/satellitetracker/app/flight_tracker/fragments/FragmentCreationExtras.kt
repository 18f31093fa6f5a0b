package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import androidx.fragment.app.o_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentCreationExtras(
    private val extrasProducer: Function0<u4.a_2>?,
    private val fragment: o_2
) : Lambda<u4.a_2>(0), Function0<u4.a_2> {
    /**
     * A given producer always wins. The defaults from o1() are used only when extrasProducer is
     * null.
     */
    override fun invoke(): u4.a_2 {
        return extrasProducer?.invoke()
            ?: fragment.o1().defaultViewModelCreationExtras
    }
}
