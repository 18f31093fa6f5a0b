/*
 * Backs a RecyclerView of schedule rows, binding four text fields per row from the held list plus
 * a flag for which airport code to show. setItems replaces the list and the flag together, then
 * redraws every row so each visible row is rebound under the new flag. Holders look up their four
 * views once. Each holder registers a click handler on the row container that reports the row's
 * current position to the shared ItemClickListener.
 */
package app.caltarix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.flight_tracker.models.schedule.Response
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import caltarix.FlightViewIds
import caltarix.Ids
import ui.helpers.setTrackedPressFeedback

/**
 * Shows schedule rows of time, flight number, IATA code and status. showDepartureCode picks which
 * airport code fills the code column.
 */
class ScheduleAdapter(
    rowItems: List<Response>,
    showDepartureCode: Boolean,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Response> = rowItems
    /**
     * A mutable field, separate from the constructor parameter of the same name, so setItems can
     * change it later. onBindViewHolder reads this field.
     */
    private var showDepartureCode: Boolean = showDepartureCode

    fun getItem(position: Int): Response? = items[position]

    fun getListener(): ItemClickListener = listener

    fun setItems(data: List<Response>, showDepartureCode: Boolean) {
        // Both values are assigned before notifyDataSetChanged so the rebinding rows see the new
        // list and flag together.
        this.showDepartureCode = showDepartureCode
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Absent times become empty text. Departure and arrival sit on separate lines: "08:15" and
        // "10:40" give "08:15\n10:40", and a missing arrival gives "08:15\n".
        val dep = item.depTime ?: ""
        val arr = item.arrTime ?: ""
        val vh = holder as ScheduleViewHolder
        vh.getTimeView().setText("$dep\n$arr")
        vh.getFlightNumberView().setText(item.flightNumber.toString())
        // With showDepartureCode the departure IATA code is shown, otherwise the arrival code.
        if (showDepartureCode) vh.getIataCodeView().setText(item.depIata) else vh.getIataCodeView().setText(item.arrIata)
        vh.getStatusView().setText(item.status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(FlightViewIds.scheduleItem, parent, false)
        return ScheduleViewHolder(view)
    }

    private inner class ScheduleViewHolder(
        itemLayoutView: View,
    ) : RecyclerView.ViewHolder(itemLayoutView) {

        private val timeView: TextView = itemLayoutView.findViewById(Ids.scheduleTime)
        private val flightNumberView: TextView = itemLayoutView.findViewById(Ids.flightNumber)
        private val iataCodeView: TextView = itemLayoutView.findViewById(Ids.iataCode)
        private val statusView: TextView = itemLayoutView.findViewById(Ids.flightStatus)

        init {
            val root = itemLayoutView.findViewById<View>(Ids.itemContainer)
            // Registered once per holder. bindingAdapterPosition is read at click time, so it can
            // be RecyclerView.NO_POSITION, which is passed on as is.
            root.setTrackedPressFeedback(
                eventName = "ftr_airport_schedule_item_click",
                listener = { itemView ->
                    listener.onItemClick(itemView, bindingAdapterPosition)
                },
            )
        }

        fun getFlightNumberView(): TextView = flightNumberView
        fun getIataCodeView(): TextView = iataCodeView
        fun getStatusView(): TextView = statusView
        fun getTimeView(): TextView = timeView
    }
}
