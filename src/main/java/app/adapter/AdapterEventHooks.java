/*
 * Exposes click and long-click hooks, each a ViewModelDelegates typed over the View, the
 * AdapterItem, the Item, an Integer and a Boolean.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tj.ViewModelDelegates;

public interface AdapterEventHooks<Item extends ItemModel<? extends RecyclerView.ViewHolder>> {
    ViewModelDelegates<View, AdapterItem<Item>, Item, Integer, Boolean> getOnClickHook();

    ViewModelDelegates<View, AdapterItem<Item>, Item, Integer, Boolean> getOnLongClickHook();
}
