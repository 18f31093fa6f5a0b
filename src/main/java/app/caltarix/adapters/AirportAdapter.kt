/*
 * Feeds a RecyclerView with one row per airport, each showing just the airport's name. Holders are
 * inflated from the airport item layout and filled from the held list. Each row container forwards
 * clicks, tagged with its own event name, to the shared ItemClickListener along with the row's
 * current position. setItems replaces the list wholesale and redraws all rows.
 */
package app.caltarix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import caltarix.FlightViewIds
import caltarix.Ids
import ui.helpers.setTrackedPressFeedback

class AirportAdapter(
    rowItems: List<AirportsResponse>,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<AirportsResponse> = rowItems

    /**
     * Direct indexing: a position outside 0 until getItemCount() throws rather than yielding null.
     */
    fun getItem(position: Int): AirportsResponse? = items[position]

    fun getListener(): ItemClickListener = listener

    fun setItems(data: List<AirportsResponse>) {
        // The copy means the adapter's rows change only through this method, not through later
        // edits to the caller's list.
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder as AirportViewHolder).getNameView().setText(item.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(FlightViewIds.airportItem, parent, false)
        return AirportViewHolder(view)
    }

    private inner class AirportViewHolder(
        itemLayoutView: View,
    ) : RecyclerView.ViewHolder(itemLayoutView) {

        private val nameView: TextView = itemLayoutView.findViewById(Ids.airportName)

        init {
            val root = itemLayoutView.findViewById<View>(Ids.itemContainer)
            // Registered once when the holder is built. The lambda reads bindingAdapterPosition at
            // click time, so the position reflects any moves since binding. It may be
            // RecyclerView.NO_POSITION, which is forwarded as is.
            root.setTrackedPressFeedback(
                eventName = "ftr_airport_item_click",
                listener = { itemView ->
                    listener.onItemClick(itemView, bindingAdapterPosition)
                },
            )
        }

        fun getNameView(): TextView = nameView
    }
}
