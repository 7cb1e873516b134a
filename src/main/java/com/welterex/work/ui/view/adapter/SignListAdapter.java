/*
 * Lists sign records with data binding. Each row is inflated from item_sign_list and held in a
 * SignListViewHolder. When bound, the row's binding gets its model through setSignList, and the
 * row gets a click handler that passes that model to the base adapter's item click listener when
 * one is set.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.SignListItemBinding;
import com.welterex.work.data.model.SignListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class SignListAdapter extends BaseListAdapter<SignListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemView((SignListViewHolder) holder, position);
    }

    public SignListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SignListItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_sign_list, parent, false);
        return new SignListViewHolder(itemBinding);
    }

    public void bindItemView(SignListViewHolder holder, final int position) {
        final SignListItemBinding binding = holder.getBinding();
        binding.setSignList(items.get(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position captured at bind time is looked up again at tap time, so the
                    // listener receives whatever item is at that index in items when the tap
                    // happens.
                    itemClickListener.onItemClick(items.get(position));
                }
            }
        });
        // Pushes the bound values onto the views now, so a recycled row never briefly shows its
        // previous model.
        binding.executePendingBindings();
    }

    public class SignListViewHolder extends RecyclerView.ViewHolder {

        private SignListItemBinding binding;

        public SignListViewHolder(SignListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SignListItemBinding getBinding() {
            return binding;
        }

    }
}
