/*
 * Changes window flags by reading the attributes, changing them and writing them back. Reassigning
 * the attributes is what makes the window apply the change.
 */
package util

import android.app.Activity

/** Sets or clears window flag bits. */
object WindowFlags {
    @JvmStatic
    fun setFlag(activity: Activity, bits: Int, on: Boolean) {
        val window = activity.window
        val params = window.attributes
        params.flags = if (on) params.flags or bits else params.flags and bits.inv()
        window.attributes = params
    }
}
