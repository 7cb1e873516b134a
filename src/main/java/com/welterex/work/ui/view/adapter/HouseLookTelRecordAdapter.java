/*
 * Lists the telephone records for house viewings, each row a HouseTelRecordModel handed to a
 * data-bound layout. Because the base adapter is typed with HouseTelRecordModel, items are read
 * without casts. Every displayed value comes from the layout's own expressions.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.HouseTelRecordItemBinding;
import com.welterex.work.data.model.HouseTelRecordModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 看房电话记录Adapter
 */

public class HouseLookTelRecordAdapter extends BaseListAdapter<HouseTelRecordModel> {

    public class HouseLookTelRecordViewHolder extends RecyclerView.ViewHolder {

        private HouseTelRecordItemBinding binding;

        public HouseLookTelRecordViewHolder(HouseTelRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public HouseTelRecordItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder returns only holders made by createHolder.
        bindHolder((HouseLookTelRecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HouseLookTelRecordAdapter.HouseLookTelRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        HouseTelRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_house_look_tel_record, parent, false);
        return new HouseLookTelRecordAdapter.HouseLookTelRecordViewHolder(binding);
    }

    public void bindHolder(HouseLookTelRecordViewHolder holder, int position) {
        HouseTelRecordItemBinding binding = holder.getBinding();
        // Only the model is set here; executePendingBindings then applies it at once, so a
        // recycled row does not briefly show the previous record.
        binding.setModel(this.items.get(position));
        binding.executePendingBindings();
    }

}
