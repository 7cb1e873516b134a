/*
 * Binds each MessageListModel to item_message_list and sets showRemind from readType and the
 * model's read flag. Taps go to the item click listener.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.MessageListItemBinding;
import com.welterex.work.data.model.MessageListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Reminder rows. On the unread tab (read type 0) a row that is still unread shows the remind mark.
 */
public class MessageListAdapter extends BaseListAdapter<MessageListModel> {

    /**
     * Defaults to 0, so the remind mark shows on unread rows until setReadType passes another
     * value.
     */
    private int readType;

    /**
     * Only stores the value. Rows already on screen keep their mark until they are bound again, so
     * the caller has to refresh the list.
     */
    public void setReadType(int readType) {
        this.readType = readType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_list, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MessageListModel model = items.get(position);
        MessageListItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.setModel(model);
        // For example, readType 0 and an unread model give true, while readType 1 gives false
        // whatever the model says.
        binding.setShowRemind(readType == 0 && !model.isRead());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        // Applies the model and the remind flag before the row is drawn.
        binding.executePendingBindings();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final MessageListItemBinding binding;

        ItemViewHolder(MessageListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
