/*
 * Inflates item_integral_list through data binding and hands each IntegralListModel to the
 * binding. Row taps go to the item click listener held by BaseListAdapter.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.IntegralItemBinding;
import com.welterex.work.data.model.IntegralListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * My points log rows: date, reason and points.
 */
public class IntegralListAdapter extends BaseListAdapter<IntegralListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IntegralItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_integral_list, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IntegralListModel model = items.get(position);
        IntegralItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.setModel(model);
        // Set again on each bind because holders are recycled. The listener captures the model of
        // the current position, and a null itemClickListener makes the tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        // Applies the new model at once instead of on the next frame, so the recycled row is
        // measured with its own values.
        binding.executePendingBindings();
    }

    /**
     * Keeps the binding so each bind never looks the views up again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final IntegralItemBinding binding;

        ItemViewHolder(IntegralItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
