/*
 * Source of items that reports a count and returns items by position, and is given its adapter and
 * order from outside.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterItem<Item extends ItemModel<? extends RecyclerView.ViewHolder>> {
    int getItemCount();

    void setAdapter(ItemAdapter<Item> itemAdapter);

    void setOrder(int i);

    Item getItem(int position);
}
