/*
 * Adapter-item list offering size, positional lookup, the full item list and a bulk add that takes
 * an ItemCallback.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemList<Item extends ItemModel<? extends RecyclerView.ViewHolder>> {
    void addAll(List<? extends Item> list, int i, ItemCallback itemCallback);

    List<Item> getAdapterItems();

    Item get(int i);

    int size();
}
