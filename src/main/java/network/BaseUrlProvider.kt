package network

import android.content.Context
import com.renviren.android.satellitetracker.app.R

/** The other-apps API's base URL: a setting (string resource), ending with "/". */
object BaseUrlProvider {
    fun getBaseUrl(context: Context): String = context.getString(R.string.other_apps_base_url)
}
