package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.WagesItemBinding;
import com.welterex.work.data.model.EmployeeWagesListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Wages list. A row click passes that row's EmployeeWagesListModel to itemClickListener.
 */
public class EmployeeWagesListAdapter extends BaseListAdapter {

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EmployeeWagesListViewHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        WagesItemBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_employee_wages_list,
                parent,
                false);
        return new EmployeeWagesListViewHolder(viewDataBinding);
    }


    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((EmployeeWagesListViewHolder) holder, position);
    }

    public void bindHolder(EmployeeWagesListViewHolder holder, int position) {
        // The base bind runs first, so anything it sets can be overridden by the wages binding
        // below.
        super.onBindViewHolder(holder, position);
        WagesItemBinding binding = holder.getBinding();
        final EmployeeWagesListModel wages = (EmployeeWagesListModel) items.get(position);
        binding.setWages((EmployeeWagesListModel) items.get(position));
        // The handler is replaced on every bind and checks the listener at click time, so a reused
        // row reports its current item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(wages);
                }
            }
        });
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class EmployeeWagesListViewHolder extends RecyclerView.ViewHolder {
        private WagesItemBinding binding;

        public WagesItemBinding getBinding() {
            return binding;
        }

        public EmployeeWagesListViewHolder(WagesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
