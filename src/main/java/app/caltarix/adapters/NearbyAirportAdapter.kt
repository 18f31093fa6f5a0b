/*
 * Feeds a RecyclerView with nearby airports, one name per row, inflated from the nearby airport
 * item layout. The adapter holds the current list, and setItems swaps it and redraws every row.
 * Each holder wires its row container to the shared ItemClickListener, passing the row's current
 * position.
 */
package app.caltarix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Airport
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import caltarix.FlightViewIds
import caltarix.Ids
import ui.helpers.setTrackedPressFeedback

class NearbyAirportAdapter(
    rowItems: List<Airport>,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Airport> = rowItems

    /**
     * Returns a non-null Airport, so binding needs no null guard. A position outside 0 until
     * getItemCount() throws.
     */
    fun getItem(position: Int): Airport = items[position]

    fun getListener(): ItemClickListener = listener

    fun setItems(data: List<Airport>) {
        // Copying isolates the rows from later edits the caller makes to its own list.
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as NearbyAirportViewHolder).getNameView().setText(item.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(FlightViewIds.nearbyAirportItem, parent, false)
        return NearbyAirportViewHolder(view)
    }

    private inner class NearbyAirportViewHolder(
        itemLayoutView: View,
    ) : RecyclerView.ViewHolder(itemLayoutView) {

        private val nameView: TextView = itemLayoutView.findViewById(Ids.airportName)

        init {
            val root = itemLayoutView.findViewById<View>(Ids.itemContainer)
            // Attached once per holder. bindingAdapterPosition is read when the click happens and
            // may be RecyclerView.NO_POSITION; it is forwarded unchanged.
            root.setTrackedPressFeedback(
                eventName = "ftr_airport_nearby_item_click",
                listener = { itemView ->
                    listener.onItemClick(itemView, bindingAdapterPosition)
                },
            )
        }

        fun getNameView(): TextView = nameView
    }
}
