/*
 * Shows address book entries in a RecyclerView through data binding, and dials an entry's phone
 * number when its phone icon is tapped. onCreateViewHolder inflates item_address_book into an
 * AddressBookItemBinding wrapped in an AddressBookViewHolder. onBindViewHolder casts the holder
 * back and hands it to bindViewHolder, which runs the base class binding, sets the model and wires
 * the click. Rows come from the items list inherited from BaseListAdapter, and each entry is cast
 * to AddressBookModel.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.AddressBookItemBinding;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.CommonUtils;

public class AddressBookAdapter extends BaseListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder only ever returning AddressBookViewHolder.
        bindViewHolder((AddressBookViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddressBookAdapter.AddressBookViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself; parent is still passed so
        // the row's layout params are resolved against it.
        AddressBookItemBinding binding = (AddressBookItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_address_book,
                parent,
                false
        );
        AddressBookViewHolder viewHolder = new AddressBookViewHolder(
                binding.getRoot(),
                binding
        );
        return viewHolder;
    }

    public void bindViewHolder(AddressBookViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.getBinding().setAddressBook((AddressBookModel) items.get(position));
        // Applies the new model to the views right away rather than on the next frame, so a
        // recycled row does not briefly show the previous entry.
        holder.getBinding().executePendingBindings();
        // The listener keeps the bound position and reads the item at that index only when tapped,
        // so the number dialed is whatever sits at that index at click time.
        holder.getBinding().phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.dialPhone(
                        ((AddressBookModel) items.get(position)).getPhone(),
                        v.getContext()
                );
            }
        });
    }

    public static class AddressBookViewHolder extends RecyclerView.ViewHolder {

        AddressBookItemBinding binding;

        public AddressBookViewHolder(View itemView, AddressBookItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public AddressBookItemBinding getBinding() {
            return binding;
        }
    }
}
