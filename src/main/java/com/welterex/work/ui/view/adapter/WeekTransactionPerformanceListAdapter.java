/*
 * Shows WeekTransactionPerformanceListModel entries in a RecyclerView. Each row is one data-bound
 * layout whose views take their values from the model through the binding, with no manual text
 * setting.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.WeekTransactionPerformanceBinding;
import com.welterex.work.data.model.WeekTransactionPerformanceListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * The type argument lets items.get return the model directly, so no cast is needed.
 */
public class WeekTransactionPerformanceListAdapter extends BaseListAdapter<WeekTransactionPerformanceListModel> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((WeekTransactionPerformanceListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public WeekTransactionPerformanceListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        WeekTransactionPerformanceBinding viewHolder = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_week_transaction_performance_list, parent, false);

        return new WeekTransactionPerformanceListViewHolder(viewHolder);
    }

    public void bindItemView(WeekTransactionPerformanceListViewHolder holder, int position) {
        // Hands the whole model to the binding and applies it at once, so a recycled holder shows
        // the new row before it is drawn.
        final WeekTransactionPerformanceBinding itemBinding = holder.getBinding();
        itemBinding.setWeekTransactionPerformance(items.get(position));
        itemBinding.executePendingBindings();
    }

    /**
     * Static, so holders keep no reference to the adapter; they only wrap the generated binding.
     */
    public static class WeekTransactionPerformanceListViewHolder extends RecyclerView.ViewHolder{

        private WeekTransactionPerformanceBinding binding;

        public WeekTransactionPerformanceListViewHolder(WeekTransactionPerformanceBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public WeekTransactionPerformanceBinding getBinding(){
            return binding;
        }
    }

}
