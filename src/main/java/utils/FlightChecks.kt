package utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

// Names the flight screens give to the checks of [ActivityUtils].

/** The activity exists and is neither finishing nor destroyed. */
fun isActivityReady(activity: Activity?): Boolean = !ActivityUtils.isDestroyed(activity)

fun isFragmentInactive(fragment: Fragment): Boolean = ActivityUtils.isFragmentUnavailable(fragment)

val Activity?.isActivityFinishing: Boolean get() = ActivityUtils.isDestroyed(this)

val Fragment.isFragmentFinishing: Boolean get() = ActivityUtils.isFragmentUnavailable(this)

val Context?.isFinishedOrFinishing: Boolean get() = ActivityUtils.isInvalid(this)
