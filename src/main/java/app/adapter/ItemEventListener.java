/*
 * Callback set for an item adapter: the click, long-click and touch handlers receive the view,
 * position, adapter and item and return a boolean, while the other methods report moves, inserted
 * or changed ranges, filtering, clearing and a newly set item list.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemEventListener<Item extends ItemModel<? extends RecyclerView.ViewHolder>> {
    boolean onClick(View view, int i, ItemAdapter<Item> itemAdapter, Item item);

    boolean onLongClick(View view, int i, ItemAdapter<Item> itemAdapter, Item item);

    void onItemMoved(int from, int to);

    void onItemRangeInserted(int from, int count);

    void onItemChanged(int from, int count, Object payload);

    void onFilter(CharSequence constraint);

    void onClear();

    void onItemsSet(List<? extends Item> items, boolean p2);

    boolean onTouch(View view, MotionEvent event, int position, ItemAdapter<Item> itemAdapter, Item item);
}
