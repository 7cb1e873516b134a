/*
 * Inflates item_reward_list through data binding and sets each RewardListModel on it. Row taps go
 * to the item click listener of BaseListAdapter.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.RewardItemBinding;
import com.welterex.work.data.model.RewardListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * My rewards rows: type, cause, date and amount.
 */
public class MyRewardListAdapter extends BaseListAdapter<RewardListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RewardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reward_list, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RewardListModel model = items.get(position);
        RewardItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.setModel(model);
        // Recreated on each bind for the current position's model; otherwise a recycled holder
        // would report the row it showed earlier. With no item click listener set, the tap is
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        // Applies the model immediately so the row is not drawn with stale values.
        binding.executePendingBindings();
    }

    /**
     * Carries the binding from onCreateViewHolder to onBindViewHolder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final RewardItemBinding binding;

        ItemViewHolder(RewardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
