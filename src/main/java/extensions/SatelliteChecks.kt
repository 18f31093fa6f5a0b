package extensions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import ads.FragmentChecks

// Names the AR screen gives to the checks of [ads.FragmentChecks].

fun Context?.isContextUnavailable(): Boolean = FragmentChecks.isContextInvalid(this)

fun Fragment.isFragmentUnavailable(): Boolean = FragmentChecks.isFragmentInvalid(this)

fun Activity?.isActivityUnavailable(): Boolean = FragmentChecks.isActivityInvalid(this)
