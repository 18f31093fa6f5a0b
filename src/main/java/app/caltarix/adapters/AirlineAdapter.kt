/*
 * Feeds a RecyclerView with one row per airline, showing only the airline's name. Rows are
 * inflated from the airline item layout and bound from the held list. A click on a row's container
 * reaches the shared ItemClickListener with that row's current position. setItems swaps the whole
 * list at once and redraws every row.
 */
package app.caltarix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import caltarix.FlightViewIds
import caltarix.Ids
import ui.helpers.setTrackedPressFeedback

class AirlineAdapter(
    rowItems: List<AirlinesResponse>,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<AirlinesResponse> = rowItems

    /**
     * Indexes the list directly, so a position outside 0 until getItemCount() throws instead of
     * returning null.
     */
    fun getItem(position: Int): AirlinesResponse? = items[position]

    fun getListener(): ItemClickListener = listener

    fun setItems(data: List<AirlinesResponse>) {
        // Copying keeps later edits to the caller's list from changing rows without a notify.
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder as AirlineViewHolder).getNameView().setText(item.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(FlightViewIds.airlineItem, parent, false)
        return AirlineViewHolder(view)
    }

    private inner class AirlineViewHolder(
        itemLayoutView: View,
    ) : RecyclerView.ViewHolder(itemLayoutView) {

        private val nameView: TextView = itemLayoutView.findViewById(Ids.airlineName)

        init {
            val root = itemLayoutView.findViewById<View>(Ids.itemContainer)
            // The handler is attached once per holder, not on each bind. It reads
            // bindingAdapterPosition when the click happens, so it reports the row's position at
            // that moment. That value can be RecyclerView.NO_POSITION and is passed on unchecked.
            root.setTrackedPressFeedback(
                eventName = "ftr_airline_item_click",
                listener = { itemView ->
                    listener.onItemClick(itemView, bindingAdapterPosition)
                },
            )
        }

        fun getNameView(): TextView = nameView
    }
}
