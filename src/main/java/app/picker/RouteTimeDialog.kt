/*
 * Shows a list of routes in a full-screen AlertDialog anchored to the bottom of the screen, and
 * reports its dismissal to the NavigationHelper. show() builds and displays the window first, then
 * attaches a RecyclerView adapter over the routes. Tapping a row marks that row selected in the
 * adapter. Each call to show() builds a new dialog and a new adapter.
 */
package app.picker

import app.caltarix.adapters.RouteTimeAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.flight_tracker.models.routes.Response
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import listeners.NavigationHelper
import themes.DialogThemes
import themes.fullScreenDialog
import caltarix.Drawables
import caltarix.Ids
import tracker.Layouts
import ui.helpers.setFullScreenLayout
import utils.ActivityUtils

class RouteTimeDialog(
    private val activity: Activity,
    private var routes: List<Response>?,
    private val routeTimeListListener: NavigationHelper,
) {

    /**
     * Assigned on every show() call; the row-click callback reads it back to mark the tapped
     * position.
     */
    private lateinit var routeTimeAdapter: RouteTimeAdapter

    private fun onDismiss(dialogInterface: DialogInterface?) {
        routeTimeListListener.onDialogDismissed()
    }

    fun show() {
        // Returns before building anything when the activity cannot host a dialog, so no window is
        // created and no dismiss callback is registered.
        if (ActivityUtils.isActivityUnavailable(activity)) return
        val builder = AlertDialog.Builder(activity, DialogThemes.fullScreenDialog)
        val inflater: LayoutInflater = activity.layoutInflater
        val dialogView: View = inflater.inflate(Layouts.routeTimeDialog, null)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(true)

        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(Drawables.dialogBackground)
        window?.setGravity(Gravity.BOTTOM)
        window?.setFullScreenLayout()
        dialog.show()
        // Registered after show(); because the dialog is cancelable, a back press or cancel also
        // reaches routeTimeListListener.onDialogDismissed().
        dialog.setOnDismissListener { onDismiss(it) }

        val recyclerView = dialogView.findViewById<RecyclerView>(Ids.routeTimeList)
        // The callback reads the adapter property, which is assigned before any row can be tapped;
        // a negative position such as -1 returns before selectItem.
        routeTimeAdapter = RouteTimeAdapter(routes as MutableList<Response>, object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position < 0) return
                routeTimeAdapter.selectItem(position)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = routeTimeAdapter
    }
}
