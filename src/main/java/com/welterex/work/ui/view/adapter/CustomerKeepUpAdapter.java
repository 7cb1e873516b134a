package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.CustomerKeepUpItemBinding;
import com.welterex.work.data.model.CustomerKeepUpModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Follow-up record list. Each holder keeps its item_customer_keep_up binding, so binding a row
 * needs no view lookups.
 */
public class CustomerKeepUpAdapter extends BaseListAdapter {

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomerKeepUpViewHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        CustomerKeepUpItemBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_keep_up,
                parent,
                false);
        return new CustomerKeepUpViewHolder(viewDataBinding);
    }

    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomerKeepUpViewHolder) holder, position);
    }

    public void bindHolder(CustomerKeepUpViewHolder holder, int position) {
        CustomerKeepUpItemBinding viewDataBinding = holder.getBinding();
        Context context = viewDataBinding.getRoot().getContext();
        CustomerKeepUpModel model = (CustomerKeepUpModel) items.get(position);
        // The title joins code, U_Name, category and follow-up type with the
        // space_vertical_symbol_space string between them, so four parts get three separators. A
        // null part is appended as "null" by string concatenation.
        String title = model.getCode() + context.getString(R.string.space_vertical_symbol_space) +
                model.getU_Name() + context.getString(R.string.space_vertical_symbol_space) +
                model.getCategory() + context.getString(R.string.space_vertical_symbol_space) +
                model.getFollowup_type();
        viewDataBinding.titleView.setText(title);
        viewDataBinding.setModel(model);
        // Applies the model binding now rather than on the next frame, so a reused row is drawn
        // with this position's values.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class CustomerKeepUpViewHolder extends RecyclerView.ViewHolder {
        private CustomerKeepUpItemBinding binding;

        public CustomerKeepUpViewHolder(CustomerKeepUpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomerKeepUpItemBinding getBinding() {
            return binding;
        }
    }
}
