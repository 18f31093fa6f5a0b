/*
 * View ids for the our-apps list screen and the open-app dialog, exposed with @JvmField so Java
 * code reads them as static fields without getters.
 */
package ads

import com.renviren.android.satellitetracker.app.R

/** Views of the cross-promotion screens. */
object ViewIds {
    @JvmField val ourAppsList = R.id.our_apps_list
    @JvmField val ourAppsClose = R.id.our_apps_close
    @JvmField val ourAppsTitle = R.id.our_apps_title
    @JvmField val ourAppsMore = R.id.our_apps_more
    @JvmField val ourAppsText = R.id.our_apps_text
    @JvmField val ourAppsText2 = R.id.our_apps_text2
    @JvmField val openButton = R.id.open_app_button
    @JvmField val closeButton = R.id.open_app_close
    @JvmField val titleText = R.id.open_app_title
    @JvmField val appIcon = R.id.open_app_icon
}
