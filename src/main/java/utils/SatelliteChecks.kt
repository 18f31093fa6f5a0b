/*
 * Gives the satellite screens short names for the checks of FragmentChecks, each a one-line
 * forward, and adds a null test and a helper that shares plain text through the system chooser.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ads.FragmentChecks

// Names the satellite screens give to the checks of [ads.FragmentChecks].

fun isActivityMissing(activity: Activity?): Boolean = FragmentChecks.isActivityInvalid(activity)

fun isContextMissing(context: Context?): Boolean = FragmentChecks.isContextInvalid(context)

fun isFragmentDetached(fragment: Fragment): Boolean = FragmentChecks.isFragmentInvalid(fragment)

fun Any?.isNull(): Boolean = this == null

fun Fragment.isNotAttached(): Boolean = FragmentChecks.isFragmentInvalid(this)

fun Activity?.isUnavailable(): Boolean = FragmentChecks.isActivityInvalid(this)

/** Opens the system share sheet with [text] (the app's name when empty). */
fun shareText(context: Context, text: String) {
    val message = text.ifEmpty { context.applicationInfo.loadLabel(context.packageManager).toString() }
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, message)
    }
    val chooser = Intent.createChooser(intent, null)
    // A context that is not an activity has no task to start the chooser in, and Android refuses
    // such a start unless FLAG_ACTIVITY_NEW_TASK is set.
    if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
