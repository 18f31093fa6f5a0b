/*
 * Builds one view holder of type VH for a given parent ViewGroup.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory<VH extends RecyclerView.ViewHolder> {
    VH create(ViewGroup parent);
}
