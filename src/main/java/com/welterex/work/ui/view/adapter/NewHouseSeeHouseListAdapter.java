/*
 * Binds the rows of a RecyclerView list of new-house viewing models. onCreateViewHolder inflates
 * the item layout through data binding and keeps the binding in a holder, and onBindViewHolder
 * hands the item at that position to the binding. The layout's own binding expressions render
 * every field of the model.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.NewHouseSeeHouseItemBinding;
import com.welterex.work.data.model.NewHouseSeeHouseModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class NewHouseSeeHouseListAdapter extends BaseListAdapter<NewHouseSeeHouseModel> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        bindViewHolder((NewHouseSeeHouseListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public NewHouseSeeHouseListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        NewHouseSeeHouseItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_new_house_see_house_list, parent, false);
        return new NewHouseSeeHouseListViewHolder(rowBinding);
    }

    public void bindViewHolder(final NewHouseSeeHouseListViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        NewHouseSeeHouseItemBinding binding = holder.getBinding();
        binding.setModel(items.get(position));
        // Applies the new model at once rather than on the next frame, so a recycled row is
        // measured with the current item's values instead of the previous item's.
        binding.executePendingBindings();
    }

    public class NewHouseSeeHouseListViewHolder extends RecyclerView.ViewHolder {
        private NewHouseSeeHouseItemBinding binding;

        public NewHouseSeeHouseItemBinding getBinding() {
            return binding;
        }

        public NewHouseSeeHouseListViewHolder(NewHouseSeeHouseItemBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
        }
    }

}
