/*
 * Binds each HouseKeepUpModel to item_my_house_keep_up_list and does nothing more; this adapter
 * sets no click listener on its rows.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.HouseKeepUpItemBinding2;
import com.welterex.work.data.model.HouseKeepUpModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * The user's own follow-ups: each row also names the house code and follow type, and has no
 * recording playback.
 */
public class MyHouseKeepUpListAdapter extends BaseListAdapter<HouseKeepUpModel> {

    /**
     * Keeps the generated binding so each bind only swaps the model.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final HouseKeepUpItemBinding2 binding;

        ViewHolder(HouseKeepUpItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HouseKeepUpItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_my_house_keep_up_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseKeepUpItemBinding2 binding = ((ViewHolder) holder).binding;
        // Reads the model by position from the items list owned by BaseListAdapter.
        binding.setHouseKeepUpModel(items.get(position));
        // Forces the bound values into the views now, before the recycled row is laid out again.
        binding.executePendingBindings();
    }
}
