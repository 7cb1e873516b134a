/*
 * Shows reply records in a RecyclerView: each row inflates item_reply_record_list through data
 * binding, gets the model at its position, and hands that model to the inherited item click
 * listener when tapped. The items list and the listener come from the base class, and this adapter
 * only reads them.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ReplyRecordItemBinding;
import com.welterex.work.data.model.ReplyRecordListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Replies to one report: content, who replied and when.
 */
public class ReplyRecordListAdapter extends BaseListAdapter<ReplyRecordListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        ReplyRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reply_record_list, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listener below can capture it; the listener is replaced at every
        // bind, so a recycled row never reports an earlier model.
        final ReplyRecordListModel model = items.get(position);
        ReplyRecordItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.setModel(model);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not at bind time, so one set after
                // binding still gets clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show old values.
        binding.executePendingBindings();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ReplyRecordItemBinding binding;

        ItemViewHolder(ReplyRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
