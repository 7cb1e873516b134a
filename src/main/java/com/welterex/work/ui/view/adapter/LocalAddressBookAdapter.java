/*
 * Inflates item_list_entry through data binding and gives each ListEntry to the binding. A tapped
 * row's ListEntry goes to the item click listener from BaseListAdapter.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ListEntryItemBinding;
import com.welterex.work.data.local.ListEntry;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * The device's contacts: name and phone number; a tap hands the contact to the listener.
 */
public class LocalAddressBookAdapter extends BaseListAdapter<ListEntry> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListEntryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_entry, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListEntry model = items.get(position);
        ListEntryItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.setModel(model);
        // Reassigned on every bind because holders are recycled. The final model pins the entry at
        // this position at bind time, and nothing happens when no item click listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        // Flushes the binding now so the reused row does not briefly show the previous contact.
        binding.executePendingBindings();
    }

    /**
     * Holds the binding made in onCreateViewHolder so each bind can reuse it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ListEntryItemBinding binding;

        ItemViewHolder(ListEntryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
