/*
 * Base adapter that keeps the backing list and one item-click listener; the listener is only
 * stored here, so subclasses that create and bind the view holders must invoke it themselves.
 */
package com.altavan.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a list of T that reports item clicks to one listener.
 */
public abstract class MVPBaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> list;
    protected OnItemClickedListener<T> onItemClickedListener;

    public interface OnItemClickedListener<T> {
        void onItemClicked(int position, T data);
    }

    public MVPBaseRecyclerViewAdapter(List<T> list) {
        this.list = list;
    }

    public void setOnItemViewClickedListener(OnItemClickedListener<T> listener) {
        onItemClickedListener = listener;
    }

    public void setList(List<T> list) {
        this.list = list;
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
