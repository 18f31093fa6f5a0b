/*
 * Lists flights in a RecyclerView, each row showing the flight's IATA and ICAO codes joined by a
 * slash. Rather than redrawing everything, setItems diffs the held list against the new one with
 * FlightDiffCallback and dispatches only the inserts, removals, moves and changes it finds. The
 * list starts empty, so the first setItems arrives as insertions. Row clicks reach the shared
 * ItemClickListener with the row's current position.
 */
package app.caltarix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Response
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import caltarix.FlightViewIds
import caltarix.Ids
import ui.helpers.setTrackedPressFeedback

class FlightAdapter(
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Response> = emptyList()

    fun getItem(position: Int): Response? = items[position]

    fun getListener(): ItemClickListener = listener

    fun setItems(data: List<Response>) {
        val oldItems = items
        val prepared = ArrayList(data)
        // The diff runs on the calling thread. Example: old [hex 1, hex 2] and new [hex 2 with a
        // changed IATA, hex 3] give a removal for hex 1, a change for hex 2 and an insertion for
        // hex 3.
        val diffResult = DiffUtil.calculateDiff(
            FlightDiffCallback(
                oldList = oldItems,
                newList = prepared,
            ),
        )
        // The new list must be in place before dispatching, because the dispatched updates trigger
        // binds that read items at the new positions.
        items = prepared
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Missing codes become empty text, so IATA "X1" with no ICAO shows "X1 / ".
        val iata = item.flightIata ?: ""
        val icao = item.flightIcao ?: ""
        (holder as FlightViewHolder).getFlightCodesView().setText("$iata / $icao")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(FlightViewIds.flightItem, parent, false)
        return FlightViewHolder(view)
    }

    private inner class FlightViewHolder(
        itemLayoutView: View,
    ) : RecyclerView.ViewHolder(itemLayoutView) {

        private val flightCodesView: TextView = itemLayoutView.findViewById(Ids.flightNumber)

        init {
            val root = itemLayoutView.findViewById<View>(Ids.itemContainer)
            // Set once per holder. bindingAdapterPosition is read at click time and can be
            // RecyclerView.NO_POSITION; it is passed on unchecked.
            root.setTrackedPressFeedback(
                eventName = "ftr_flight_item_click",
                listener = { itemView ->
                    listener.onItemClick(itemView, bindingAdapterPosition)
                },
            )
        }

        fun getFlightCodesView(): TextView = flightCodesView
    }

    // Flights are identified by their hex code; the displayed codes decide whether a rebind is needed.
    private class FlightDiffCallback(
        private val oldList: List<Response>,
        private val newList: List<Response>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.hex == newItem.hex
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Only the two codes are compared, so a flight whose other fields change keeps its row
            // without a rebind.
            return oldItem.flightIata == newItem.flightIata &&
                oldItem.flightIcao == newItem.flightIcao
        }
    }
}
