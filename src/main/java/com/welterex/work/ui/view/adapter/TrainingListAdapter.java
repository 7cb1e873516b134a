/*
 * Inflates training list rows from item_training_list into holders. bindItemView sets nothing, so
 * each row shows only what its layout defines. The class extends the base list adapter without a
 * type argument.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.TrainingTitleBinding;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class TrainingListAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The cast holds because every holder here comes from createItemViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((TrainingListViewHolder) holder, position);
    }

    public TrainingListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        TrainingTitleBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_training_list, parent, false);
        return new TrainingListViewHolder(itemBinding);
    }

    public void bindItemView(TrainingListViewHolder holder, int position) {
    }

    public class TrainingListViewHolder extends RecyclerView.ViewHolder {

        /**
         * The inflated row binding, kept for as long as the holder lives.
         */
        private TrainingTitleBinding binding;

        public TrainingListViewHolder(TrainingTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
