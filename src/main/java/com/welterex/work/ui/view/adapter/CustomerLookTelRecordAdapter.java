package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.CustomerTelRecordItemBinding;
import com.welterex.work.data.model.CustomerTelRecordModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Call record rows, rendered entirely by data binding from item_customer_look_tel_record. There is
 * no click handling.
 */
public class CustomerLookTelRecordAdapter extends BaseListAdapter<CustomerTelRecordModel> {

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomerLookTelRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        CustomerTelRecordItemBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_look_tel_record,
                parent,
                false);
        return new CustomerLookTelRecordViewHolder(viewDataBinding);
    }

    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomerLookTelRecordViewHolder) holder, position);
    }

    public void bindHolder(CustomerLookTelRecordViewHolder holder, int position) {
        CustomerTelRecordItemBinding viewDataBinding = holder.getBinding();
        // The item goes straight into the layout's model variable, so all formatting lives in the
        // layout.
        viewDataBinding.setModel(items.get(position));
        // Applies the binding at once so a reused row shows this position's record before it is
        // drawn.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class CustomerLookTelRecordViewHolder extends RecyclerView.ViewHolder {
        private CustomerTelRecordItemBinding binding;

        /**
         * The binding root becomes itemView, which keeps the holder's view and its binding paired.
         */
        public CustomerLookTelRecordViewHolder(CustomerTelRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomerTelRecordItemBinding getBinding() {
            return binding;
        }
    }
}
