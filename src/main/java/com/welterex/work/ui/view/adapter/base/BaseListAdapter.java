/*
 * Keeps an in-memory list of items of type T for a RecyclerView and reports its size as the item
 * count, while subclasses supply the view holders and the binding. Items are appended with
 * addItems or removed all at once with clearItems. Each change that alters the list calls
 * notifyDataSetChanged, so the whole list redraws. The two click listeners are only stored here,
 * for subclasses to use.
 */
package com.welterex.work.ui.view.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 基础列表适配器
 * <p/>
 */

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with an empty list, so getItemCount returns 0 until addItems
     * is called.
     */
    protected List<T> items = null;
    protected OnItemClickListener<T> itemClickListener;
    protected OnItemPositionClickListener itemPositionClickListener;

    public BaseListAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list is ignored. The adapter is notified, so a list already shown draws the added
     * rows.
     */
    public void addItems(List<T> items) {
        if (items == null) return;
        // New items go after the existing ones; to replace the contents, call clearItems first.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // An already empty list is left alone and causes no redraw.
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemPositionClickListener(OnItemPositionClickListener itemPositionClickListener) {
        this.itemPositionClickListener = itemPositionClickListener;
    }

    public interface OnItemClickListener<T> {

        void onItemClick(T data);
    }

    public interface OnItemPositionClickListener<T> {

    }

}
