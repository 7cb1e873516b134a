/*
 * Lists apply records, each row with three action buttons. Rows are ApplyListItemBinding holders
 * inflated from item_apply_list. bindViewHolder sets the ApplyListModel from the inherited items
 * list and wires actionOne and actionThree to open MyApplyActivity in edit mode with the record
 * id. actionTwo taps are handed to an OnApplyActionListener set by the caller. removeItemById
 * drops a record by its id and notifies the view.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ApplyListItemBinding;
import com.welterex.work.data.model.ApplyListModel;
import com.welterex.work.ui.activity.me.MyApplyActivity;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class ApplyListAdapter extends BaseListAdapter {

    /**
     * Receives actionTwo taps; it may stay null, in which case those taps do nothing.
     */
    private OnApplyActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ApplyListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ApplyListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ApplyListItemBinding binding = (ApplyListItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_apply_list,
                parent,
                false
        );
        ApplyListViewHolder viewHolder = new ApplyListViewHolder(binding);
        return viewHolder;
    }

    public void bindViewHolder(ApplyListViewHolder holder, int position) {
        ApplyListItemBinding binding = holder.getBinding();
        // Declared final so each click handler acts on the record bound to this row at bind time.
        final ApplyListModel applyListModel = (ApplyListModel) items.get(position);
        binding.setApplyList(applyListModel);
        binding.actionThreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record for editing; the id is sent as a string extra and the type name
                // as the screen title.
                v.getContext().startActivity(
                        new Intent(v.getContext(), MyApplyActivity.class)
                                .putExtra("isEdit", true)
                                .putExtra("applyId", String.valueOf(applyListModel.getId()))
                                .putExtra("title", applyListModel.getTypeName())
                );
            }
        });
        binding.actionOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same screen with isAgain set as well, and without a title extra.
                v.getContext().startActivity(
                        new Intent(v.getContext(), MyApplyActivity.class)
                                .putExtra("isEdit", true)
                                .putExtra("isAgain", true)
                                .putExtra("applyId", String.valueOf(applyListModel.getId()))
                );
            }
        });
        binding.actionTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onApplyAction(applyListModel);
                }
            }
        });
        // Pushes the model into the views immediately, after all listeners are attached.
        binding.executePendingBindings();
    }

    public void setOnApplyActionListener(OnApplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Compares ids as strings through String.valueOf, so a numeric id of 42 matches "42". The loop
     * breaks after the first match, so only one record is removed; an unknown id changes nothing.
     */
    public void removeItemById(String id) {
        for (int i = 0; i < items.size(); i++) {
            ApplyListModel applyListModel = (ApplyListModel) items.get(i);
            if (String.valueOf(applyListModel.getId()).equals(id)) {
                items.remove(applyListModel);
                notifyItemRemoved(i + 1);
                break;
            }
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ApplyListViewHolder extends RecyclerView.ViewHolder {

        private ApplyListItemBinding binding;

        public ApplyListViewHolder(ApplyListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ApplyListItemBinding getBinding() {
            return binding;
        }
    }

    public interface OnApplyActionListener {

        void onApplyAction(ApplyListModel model);
    }
}
