/*
 * Turns a mutable list of route responses into rows and keeps at most one selected position, whose
 * row alone shows the details line. A row tap does not change the selection by itself. The press
 * handler only reports the view and position to the listener, and the selection changes only when
 * selectItem is called. selectItem then rebinds the rows it affects so that onBindViewHolder can
 * show or hide their details.
 */
package app.caltarix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.flight_tracker.models.routes.Response
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import caltarix.Ids
import ui.helpers.setTrackedPressFeedback

/**
 * Lists routes (flight, departure and arrival times); the selected row also shows its days, duration
 * and aircraft. Each row tap goes to the listener with the adapter position.
 */
class RouteTimeAdapter(
    private val items: MutableList<Response>,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * NO_POSITION means no row is selected, which is the starting state.
     */
    private var selected = RecyclerView.NO_POSITION

    fun getItem(position: Int): Response = items[position]

    /** Marks [position] as the selected row (a second tap on it clears the selection). */
    fun selectItem(position: Int) {
        val previous = selected
        // For example, with row 2 selected, selectItem(2) clears the selection and selectItem(5)
        // moves it to row 5.
        selected = if (previous == position) RecyclerView.NO_POSITION else position
        // The old row is rebound so it hides its details and the new row so it shows them;
        // NO_POSITION is skipped because it is not a row.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        if (selected != RecyclerView.NO_POSITION) notifyItemChanged(selected)
    }

    fun getSelectedPosition(): Int = selected

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val vh = holder as RouteViewHolder
        // Null fields print as empty text, so flight "AB12" with no arrival code shows "AB12 (XYZ
        // - )".
        vh.flight.text = "${item.flightIata ?: ""} (${item.depIata ?: ""} - ${item.arrIata ?: ""})"
        vh.times.text = "${item.depTime ?: ""} - ${item.arrTime ?: ""}"
        // Null parts are dropped before joining, so days [Mon, Tue] and duration 90 with no
        // aircraft give "Mon, Tue  |  90 min", and all nulls give an empty string.
        vh.details.text = listOfNotNull(
            item.days?.joinToString(", "),
            item.duration?.let { "$it min" },
            item.aircraftIcao?.toString(),
        ).joinToString("  |  ")
        // Set on every bind because views are recycled, and a reused view could otherwise keep
        // another row's visibility.
        vh.details.visibility = if (position == selected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_route_time, parent, false)
        return RouteViewHolder(view)
    }

    private inner class RouteViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val flight: TextView = itemLayoutView.findViewById(R.id.route_flight)
        val times: TextView = itemLayoutView.findViewById(R.id.route_times)
        val details: TextView = itemLayoutView.findViewById(R.id.route_details)

        init {
            // The position is read when the tap happens, not at bind time, so it follows moved
            // rows; it can be NO_POSITION while the row is being removed.
            itemLayoutView.findViewById<View>(Ids.itemContainer).setTrackedPressFeedback(
                eventName = "ftr_route_time_item_click",
                listener = { v -> listener.onItemClick(v, bindingAdapterPosition) },
            )
        }
    }
}
