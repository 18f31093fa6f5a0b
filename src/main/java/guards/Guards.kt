package guards

import android.content.Context
import androidx.fragment.app.Fragment
import utils.ActivityUtils

/** Not added, detached or removing, or its activity is gone. */
fun Fragment.isFragmentGone(): Boolean = ActivityUtils.isFragmentUnavailable(this)

/** Null, or the context of a finishing or destroyed activity. */
fun Context?.isActivityGone(): Boolean = ActivityUtils.isInvalid(this)
