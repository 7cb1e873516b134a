package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.WagesProjectDetailItemBinding;
import com.welterex.work.data.model.EmployeeWagesProjectDetailModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Wage detail rows bound by item_employee_wages_project_detail. There is no click handling.
 */
public class EmployeeWagesProjectDetailAdapter extends BaseListAdapter<EmployeeWagesProjectDetailModel> {

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EmployeeWagesProjectDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        WagesProjectDetailItemBinding viewDataBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_employee_wages_project_detail,
                        parent,
                        false
                );
        return new EmployeeWagesProjectDetailViewHolder(viewDataBinding);
    }


    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((EmployeeWagesProjectDetailViewHolder) holder, position);
    }

    public void bindHolder(EmployeeWagesProjectDetailViewHolder holder, int position) {
        // The base bind runs before this row's own binding, so the binding below has the last
        // word.
        super.onBindViewHolder(holder, position);
        WagesProjectDetailItemBinding binding = holder.getBinding();
        // The raw item is handed to the layout's wagesProjectDetail variable, which does all the
        // formatting.
        binding.setWagesProjectDetail(items.get(position));
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class EmployeeWagesProjectDetailViewHolder extends RecyclerView.ViewHolder {
        private WagesProjectDetailItemBinding binding;

        public WagesProjectDetailItemBinding getBinding() {
            return binding;
        }

        /**
         * The binding root becomes itemView, which keeps the holder's view and its binding paired.
         */
        public EmployeeWagesProjectDetailViewHolder(WagesProjectDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
