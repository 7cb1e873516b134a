/*
 * Shows address book entries as rows with a checkbox and keeps the picked entries in a list of
 * models. When a row is bound, its checkbox state comes from an id lookup in that list. Tapping a
 * row flips the checkbox, adds the model to the list when it becomes checked, and reports the new
 * state to an optional listener. hideCheckBox is read each time a row is bound, and the listener
 * is read each time a row is tapped.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.AddressBookItemBinding2;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressBookAdapter extends BaseListAdapter<AddressBookModel> {

    private boolean hideCheckBox;
    /**
     * Picked models. When the caller passes a list, it is shared rather than copied, so models
     * added on tap also appear in the caller's list.
     */
    private List<AddressBookModel> selectedList;
    private OnAddressBookSelectListener selectListener;

    public interface OnAddressBookSelectListener {
        void onItemSelected(AddressBookModel addressBook, boolean isSelected);
    }

    /**
     * A null argument starts from an empty list, so isSelected and the click handler always have a
     * list to work on.
     */
    public SelectAddressBookAdapter(List<AddressBookModel> selectedList) {
        if (selectedList == null) {
            this.selectedList = new ArrayList<>();
        } else {
            this.selectedList = selectedList;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((SelectAddressBookViewHolder) holder, position);
    }

    public SelectAddressBookViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AddressBookItemBinding2 itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_select_address_book, parent, false);
        return new SelectAddressBookViewHolder(itemBinding);
    }

    public void bindItemView(final SelectAddressBookViewHolder holder, int position) {
        final AddressBookItemBinding2 binding = holder.getBinding();
        final AddressBookModel addressBook = items.get(position);
        if (hideCheckBox) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
        }
        // The checked state is derived from selectedList by id instead of being stored per row, so
        // a recycled holder shows the right state for its new item.
        binding.checkBox.setChecked(isSelected(addressBook.getId()));
        // The checkbox ignores direct taps, so the row root's click handler below is the only
        // thing that toggles it.
        binding.checkBox.setClickable(false);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of what the checkbox shows now: an unchecked box
                // becomes checked, and its model is added to selectedList.
                boolean checked = !binding.checkBox.isChecked();
                if (checked) {
                    selectedList.add(addressBook);
                }
                binding.checkBox.setChecked(checked);
                if (selectListener != null) {
                    selectListener.onItemSelected(addressBook, checked);
                }
            }
        });
        binding.setAddressBook(addressBook);
        binding.executePendingBindings();
    }

    /**
     * Finds the first item whose id equals the given one, notifies a single position so it is
     * rebound, and stops; if no id matches, nothing is notified.
     */
    public void notifyItemChangedById(String id) {
        for (int i = 0; i < items.size(); i++) {
            String itemId = items.get(i).getId();
            if (itemId.equals(id)) {
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    /**
     * A linear scan that compares ids: with picked ids [a, b], asking for b returns true after two
     * comparisons, and asking for c returns false after checking the whole list.
     */
    private boolean isSelected(String id) {
        boolean selected = false;
        for (AddressBookModel addressBook : selectedList) {
            if (addressBook.getId().equals(id)) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public void setOnSelectAddressBookListener(OnAddressBookSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Keeps the inflated row binding so bindItemView can reach the checkbox and the root without
     * looking up views.
     */
    public static class SelectAddressBookViewHolder extends RecyclerView.ViewHolder {
        private AddressBookItemBinding2 binding;

        public SelectAddressBookViewHolder(AddressBookItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AddressBookItemBinding2 getBinding() {
            return binding;
        }
    }
}
