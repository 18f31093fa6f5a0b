/*
 * Lists satellite summaries and filters them by name or NORAD id. items holds the full data and
 * shown holds the rows on screen. getFilter computes the matches in performFiltering and swaps
 * shown in publishResults, remembering the query so that setItems can apply it to new data. Clicks
 * report the row's current adapter position, and getItem resolves it against shown, so callers get
 * the filtered row.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import resources.R

/** The satellite list; [filter] narrows it by name or NORAD id, and positions refer to the shown rows. */
class SatelliteAdapter(
    private var items: ArrayList<STSatelliteSummary>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<SatelliteAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list as items, so nothing is filtered.
     */
    private var shown: List<STSatelliteSummary> = items
    /**
     * The last published constraint, or null before any filter has run.
     */
    private var query: CharSequence? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.satellite_name_text)
        val norad: TextView = view.findViewById(R.id.satellite_norad_text)
    }

    fun setItems(list: List<STSatelliteSummary>) {
        items = ArrayList(list)
        // Reapplies the remembered query so that new data does not clear an active search.
        shown = matching(query)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): STSatelliteSummary = shown[position]

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_satellite, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shown[position]
        holder.name.text = item.objectName
        holder.norad.text = item.noradCatId
        // bindingAdapterPosition is read when the click happens, so it follows moved rows. It can
        // be RecyclerView.NO_POSITION (-1) while a row is being removed.
        holder.itemView.setOnClickListener { view ->
            listener.onItemClick(view, holder.bindingAdapterPosition)
        }
    }

    private fun matching(text: CharSequence?): List<STSatelliteSummary> {
        // Blank or whitespace-only text returns items itself. Names match case-insensitively
        // anywhere, while ids match only as a prefix: "255" matches "25544", but "544" does not.
        val needle = text?.toString()?.trim().orEmpty()
        if (needle.isEmpty()) return items
        return items.filter {
            it.objectName.contains(needle, ignoreCase = true) || it.noradCatId.startsWith(needle)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        // Filter calls this off the main thread and calls publishResults on it, so shown is only
        // changed in publishResults.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = matching(constraint)
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            query = constraint
            // Uses the full list when the results are missing or are not a list.
            shown = (results?.values as? List<STSatelliteSummary>) ?: items
            notifyDataSetChanged()
        }
    }
}
