/*
 * Exposes child entries as kh.FragmentUtils lists of the same item type.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface SubItemProvider<Item extends ItemModel<? extends RecyclerView.ViewHolder>> {
    List<kh.FragmentUtils<Item>> getSubItems();
}
