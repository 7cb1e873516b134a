/*
 * Lists store profit records. Each row is inflated from item_store_profit_list, and its holder's
 * binding receives the model through setStoreProfit. bindItemView first passes the holder to the
 * base class's onBindViewHolder and then sets the model.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.StoreProfitBinding;
import com.welterex.work.data.model.StoreProfitListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class StoreProfitListAdapter extends BaseListAdapter<StoreProfitListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((StoreProfitListViewHolder) holder, position);
    }

    public StoreProfitListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        StoreProfitBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_store_profit_list, parent, false);
        return new StoreProfitListViewHolder(itemBinding);
    }

    public void bindItemView(StoreProfitListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StoreProfitBinding binding = holder.getBinding();
        // No executePendingBindings call follows, so the new values reach the views on the
        // binding's next scheduled pass rather than immediately.
        binding.setStoreProfit(items.get(position));
    }

    /**
     * Keeps the row's binding so bindItemView can set the model without looking up views.
     */
    public class StoreProfitListViewHolder extends RecyclerView.ViewHolder {

        private StoreProfitBinding binding;

        public StoreProfitBinding getBinding() {
            return binding;
        }

        public StoreProfitListViewHolder(StoreProfitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
