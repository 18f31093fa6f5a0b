/*
 * Keeps view-holder factories by int type, with lookup, a presence test and an insertion that
 * returns a boolean.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactoryStore<ItemVHFactory extends ViewHolderFactory<? extends RecyclerView.ViewHolder>> {
    ItemVHFactory get(int type);

    boolean hasFactory(int type);

    boolean putFactory(int type, ItemVHFactory factory);
}
