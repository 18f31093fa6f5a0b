/*
 * Shows other apps in a RecyclerView. updateApps replaces the list and redraws every row.
 * onBindViewHolder sets each row's name, loads its icon URL through Glide and makes a tap open the
 * app's store URL with an ACTION_VIEW intent. When no installed app can handle that URL, the tap
 * only logs a warning.
 */
package adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.base.othersapps.MymApps
import com.renviren.android.satellitetracker.app.base.othersapps.OtherApp

/** The other apps, each with icon and name; a tap opens the app's store page. */
class OurAppsAdapter(
    private val activity: Activity,
    private val groupType: OtherApp,
    private val isRandomIcon: Boolean,
) : RecyclerView.Adapter<OurAppsAdapter.AppHolder>() {

    class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.our_app_icon)
        val name: TextView = view.findViewById(R.id.our_app_name)
    }

    private var apps: List<MymApps> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateApps(list: List<MymApps>) {
        apps = list
        // The whole list is rebound with no diffing, so even a one-item change redraws every row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_our_app, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.name.text = app.appName
        // Glide.with(activity) ties the load to the activity's lifecycle. The placeholder shows
        // until the icon arrives, and loading into a recycled row's ImageView replaces that view's
        // earlier request.
        Glide.with(activity).load(app.appIconUrl).placeholder(R.drawable.our_app_icon_placeholder).into(holder.icon)
        holder.itemView.setOnClickListener { openStore(app) }
    }

    private fun openStore(app: MymApps) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.appStoreUrl))
        try {
            // Uri.parse does not check the URL, so a URL that no app can view only fails here, as
            // ActivityNotFoundException; catching it turns the tap into a logged no-op instead of
            // a crash.
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            android.util.Log.w("MymOtherApps", "no app opens ${app.appStoreUrl}")
        }
    }
}
