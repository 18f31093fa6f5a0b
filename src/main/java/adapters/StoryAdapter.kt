/*
 * Binds story thumbnails from a fixed list. Each row gets its image resource, an optional
 * background and an optional title string. A tap reports the row's current position to the
 * listener, which looks up the story itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.satellitetracker.app.story.models.StoryImage
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import resources.R

/** The home's story strip: one round thumbnail with its title a story. */
class StoryAdapter(
    private val items: ArrayList<StoryImage>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<StoryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.story_thumbnail)
        val title: TextView = view.findViewById(R.id.story_thumbnail_title)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.imageRes)
        item.backgroundRes?.let { holder.image.setBackgroundResource(it) }
        // The title is cleared when there is none, so a recycled row does not keep another story's
        // title.
        if (item.textRes != null) holder.title.setText(item.textRes) else holder.title.text = ""
        // The position is read at click time, not bind time, so it stays right after the row
        // moves.
        holder.itemView.setOnClickListener { view ->
            listener.onItemClick(view, holder.bindingAdapterPosition)
        }
    }
}
