package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.CommissionItemBinding;
import com.welterex.work.data.model.EmployeeCommissionListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Commission rows, fully bound by item_employee_commission_list. There is no click handling.
 */
public class EmployeeCommissionListAdapter extends BaseListAdapter<EmployeeCommissionListModel> {

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EmployeeCommissionListViewHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        CommissionItemBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_employee_commission_list,
                parent,
                false);
        return new EmployeeCommissionListViewHolder(viewDataBinding);
    }


    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((EmployeeCommissionListViewHolder) holder, position);
    }

    public void bindHolder(EmployeeCommissionListViewHolder holder, int position) {
        CommissionItemBinding viewDataBinding = holder.getBinding();
        // The raw item is handed to the layout's commission variable, which does all the
        // formatting.
        viewDataBinding.setCommission(items.get(position));
        // Applies the binding now so a reused row never shows the previous commission for a frame.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class EmployeeCommissionListViewHolder extends RecyclerView.ViewHolder {
        private CommissionItemBinding binding;

        public CommissionItemBinding getBinding() {
            return binding;
        }

        /**
         * The binding root becomes itemView, which keeps view and binding paired.
         */
        public EmployeeCommissionListViewHolder(CommissionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
