/*
 * Identifiable RecyclerView row model that binds, unbinds and attaches its view holder, and
 * supplies the int type and the factory that creates that holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemModel<VH extends RecyclerView.ViewHolder> extends Identifiable {
    void attachToWindow(VH vh);

    void bindView(VH vh);

    void bindWithPayloads(VH vh, List<? extends Object> list);

    boolean failedToRecycle(VH vh);

    ViewHolderFactory<VH> getViewHolderFactory();

    int getType();

    boolean isEnabled();

    void unbindView(VH vh);
}
