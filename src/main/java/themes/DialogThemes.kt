/*
 * Style resource ids for the paywall and rating dialogs, named by role.
 */
package themes

import com.renviren.android.satellitetracker.app.R

object DialogThemes {
    val dialog = R.style.PaywallDialogTheme
    val rating = R.style.RateDialogTheme
}
