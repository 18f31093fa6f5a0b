/*
 * Stores the owning ItemAdapter and this item's order for subclasses, which still supply
 * getItemCount and getItem.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractAdapterItem<Item extends ItemModel<? extends RecyclerView.ViewHolder>> implements AdapterItem<Item> {
    private ItemAdapter<Item> adapter;
    /**
     * Stays -1 until setOrder runs, marking that no order is assigned yet.
     */
    private int order = -1;

    @Override // app.adapter.AdapterItem
    public void setOrder(int order) {
        this.order = order;
    }

    @Override // app.adapter.AdapterItem
    public void setAdapter(ItemAdapter<Item> adapter) {
        this.adapter = adapter;
    }

    public ItemAdapter<Item> getAdapter() {
        return this.adapter;
    }

    public int getOrder() {
        return this.order;
    }
}
