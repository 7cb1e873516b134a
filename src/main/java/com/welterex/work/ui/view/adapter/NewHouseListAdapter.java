/*
 * Inflates item_new_house_list through data binding and sets each NewHouseListModel on it. A
 * tapped row's model goes to the item click listener from BaseListAdapter.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.NewHouseListItemBinding;
import com.welterex.work.data.model.NewHouseListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * One development per row; a tap goes to the item-click listener.
 */
public class NewHouseListAdapter extends BaseListAdapter<NewHouseListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewHouseListItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_new_house_list, parent, false);
        return new ViewHolder(rowBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binding runs first. The listener set below comes after it, so that
        // listener is the one itemView keeps.
        super.onBindViewHolder(holder, position);
        NewHouseListItemBinding binding = ((ViewHolder) holder).binding;
        final NewHouseListModel model = items.get(position);
        binding.setListModel(model);
        binding.executePendingBindings();
        // Set on every bind so a recycled holder reports its current model. A null item click
        // listener makes the tap a no-op.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(model);
            }
        });
    }

    /**
     * Holds the binding so each bind does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final NewHouseListItemBinding binding;

        ViewHolder(NewHouseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
