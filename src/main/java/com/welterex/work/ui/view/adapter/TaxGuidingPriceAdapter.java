/*
 * Lists tax guiding price entries. Each row is inflated from item_tax_guiding_price, and its
 * binding receives the model at that position through setTaxGuidingPrice. onCreateViewHolder and
 * onBindViewHolder only forward to the typed create and bind methods.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.TaxGuidingPriceBinding;
import com.welterex.work.data.model.TaxGuidingPriceModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class TaxGuidingPriceAdapter extends BaseListAdapter<TaxGuidingPriceModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((TaxGuidingPriceViewHolder) holder, position);
    }

    public TaxGuidingPriceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        TaxGuidingPriceBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_tax_guiding_price, parent, false);
        return new TaxGuidingPriceViewHolder(itemBinding);
    }

    public void bindItemView(TaxGuidingPriceViewHolder holder, int position) {
        TaxGuidingPriceBinding binding = holder.getBinding();
        binding.setTaxGuidingPrice(items.get(position));
        // Applies the model to the views right away instead of waiting for the next frame, so a
        // recycled row does not flash its old data.
        binding.executePendingBindings();
    }

    /**
     * Wraps the row binding so bindItemView can reach it through getBinding.
     */
    public class TaxGuidingPriceViewHolder extends RecyclerView.ViewHolder {

        private TaxGuidingPriceBinding binding;

        public TaxGuidingPriceViewHolder(TaxGuidingPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TaxGuidingPriceBinding getBinding() {
            return binding;
        }
    }
}
