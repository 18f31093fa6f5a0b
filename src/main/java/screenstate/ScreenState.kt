package screenstate

import android.content.Context
import androidx.fragment.app.Fragment
import utils.ActivityUtils

fun isFinishingOrDestroyed(fragment: Fragment): Boolean = ActivityUtils.isFragmentUnavailable(fragment)

/** The context exists and its activity is neither finishing nor destroyed. */
fun isAvailable(context: Context?): Boolean = !ActivityUtils.isInvalid(context)
