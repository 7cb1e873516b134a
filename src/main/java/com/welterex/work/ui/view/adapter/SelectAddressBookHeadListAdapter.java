/*
 * Shows the chosen address books as avatars, one per model in the list given at construction.
 * Tapping an avatar removes that model from the list by id, animates the removal of just that row,
 * and then passes the removed model to an optional click listener. The list is the caller's own
 * object, so removals made here also change it for the caller.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.AvatarBinding;
import com.welterex.work.data.model.AddressBookModel;

import java.util.List;

public class SelectAddressBookHeadListAdapter extends RecyclerView.Adapter {

    /**
     * The backing list is not copied and may be null, in which case getItemCount reports zero
     * rows.
     */
    private List<AddressBookModel> addressBooks;
    private OnAddressBookHeadItemClickListener listener;

    public interface OnAddressBookHeadItemClickListener {
        void onItemClick(AddressBookModel addressBook);
    }

    public SelectAddressBookHeadListAdapter(List<AddressBookModel> addressBooks) {
        this.addressBooks = addressBooks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((SelectAddressBookHeadListViewHolder) holder, position);
    }

    public SelectAddressBookHeadListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AvatarBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_select_address_book_head_list, parent, false);
        return new SelectAddressBookHeadListViewHolder(itemBinding);
    }

    public void bindItemView(final SelectAddressBookHeadListViewHolder holder, int position) {
        // The handler captures the model rather than the position, so a tap still removes the
        // right entry after earlier removals have shifted positions.
        final AddressBookModel addressBook = addressBooks.get(position);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal runs before the listener, so the listener already sees the list without
                // the tapped entry.
                removeItemById(addressBook.getId());
                if (listener != null) {
                    listener.onItemClick(addressBook);
                }
            }
        });
        // The avatar path is the only value bound from the model.
        holder.getBinding().setAvatarPath(addressBook.getP());
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return addressBooks == null ? 0 : addressBooks.size();
    }

    /**
     * Removes the first entry with a matching id and notifies only that index, so only that row
     * animates out. For example, ids [a, b, c] with b removes index 1 and leaves [a, c]; an id
     * that matches nothing changes nothing.
     */
    public void removeItemById(String id) {
        for (int i = 0; i < addressBooks.size(); i++) {
            AddressBookModel addressBook = addressBooks.get(i);
            if (addressBook.getId().equals(id)) {
                addressBooks.remove(addressBook);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public void setOnAddressBookHeadItemClickListener(OnAddressBookHeadItemClickListener listener) {
        this.listener = listener;
    }

    public class SelectAddressBookHeadListViewHolder extends RecyclerView.ViewHolder {

        private AvatarBinding binding;

        public SelectAddressBookHeadListViewHolder(AvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AvatarBinding getBinding() {
            return binding;
        }

    }
}
