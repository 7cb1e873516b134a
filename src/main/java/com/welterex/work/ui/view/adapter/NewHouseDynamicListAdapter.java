/*
 * Inflates item_new_house_dynamic_list through data binding and sets each NewHouseDynamicListModel
 * as its dynamicListModel. This adapter adds no click handling of its own.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.NewHouseDynamicItemBinding;
import com.welterex.work.data.model.NewHouseDynamicListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * One news item (dynamic) of a development per row.
 */
public class NewHouseDynamicListAdapter extends BaseListAdapter<NewHouseDynamicListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewHouseDynamicItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_new_house_dynamic_list, parent, false);
        return new ViewHolder(rowBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs BaseListAdapter's own binding for the holder before the model is set here.
        super.onBindViewHolder(holder, position);
        NewHouseDynamicItemBinding binding = ((ViewHolder) holder).binding;
        // Reads the same position from items, so the binding matches the row RecyclerView asked
        // for.
        binding.setDynamicListModel(items.get(position));
        // Applies the model now so the row is measured with its new text.
        binding.executePendingBindings();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NewHouseDynamicItemBinding binding;

        ViewHolder(NewHouseDynamicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
