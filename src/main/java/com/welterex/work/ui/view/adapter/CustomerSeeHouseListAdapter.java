package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.SeeHouseListItemBinding;
import com.welterex.work.data.model.SeeHouseModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * See-house record list. Rows show the viewer's name, bind a SeeHouseModel, and pass that model on
 * click.
 */
public class CustomerSeeHouseListAdapter extends BaseListAdapter {

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomerSeeHouseListViewHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        SeeHouseListItemBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_see_house_list,
                parent,
                false);
        return new CustomerSeeHouseListViewHolder(viewDataBinding);
    }


    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomerSeeHouseListViewHolder) holder, position);
    }

    public void bindHolder(CustomerSeeHouseListViewHolder holder, int position) {
        SeeHouseListItemBinding viewDataBinding = holder.getBinding();
        viewDataBinding.getRoot().getContext();
        final SeeHouseModel model = (SeeHouseModel) items.get(position);
        // see_user_name is set on codeView directly, outside the layout's model binding.
        viewDataBinding.codeView.setText(model.getSee_user_name());
        viewDataBinding.setModel((SeeHouseModel) items.get(position));
        // The handler is set on every bind, so a reused row reports the model at its current
        // position. The listener is checked at click time, so one registered after binding still
        // receives clicks.
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(model);

            }
        });
        // Applies the binding now so the row never shows the previous item's values for a frame.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class CustomerSeeHouseListViewHolder extends RecyclerView.ViewHolder {
        private SeeHouseListItemBinding binding;

        public CustomerSeeHouseListViewHolder(SeeHouseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SeeHouseListItemBinding getBinding() {
            return binding;
        }
    }
}
