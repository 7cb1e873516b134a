package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.binding.BaseDataItemBinding;
import com.welterex.work.data.model.BaseDataModel;

import java.util.List;

/**
 * Single-choice list for a dialog. items is what is shown, and it may be a subset of sourceItems.
 * The check state lives on the models of sourceItems.
 */
public final class AlertDialogListAdapter extends RecyclerView.Adapter {

    private List<BaseDataModel> items = null;
    private List<BaseDataModel> sourceItems = null;
    private OnItemClickListener itemClickListener;

    /**
     * Both lists are kept by reference, not copied, so outside changes to them show here. items
     * must not be null, because getItemCount reads its size.
     */
    public AlertDialogListAdapter(List<BaseDataModel> items, List<BaseDataModel> sourceItems) {
        this.items = items;
        this.sourceItems = sourceItems;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps the shown list and redraws every row. sourceItems stays as it was, so check state
     * carries over.
     */
    public void setItems(List<BaseDataModel> list) {
        items = list;
        notifyDataSetChanged();
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseDataItemBinding binding = (BaseDataItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_alert_dialog_list,
                parent,
                false
        );
        MyViewHolder viewHolder = new MyViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    /**
     * Rows are recycled, so both branches set the right-hand drawable. Without the else branch a
     * reused row would keep an old tick.
     */
    public void bindViewHolder(MyViewHolder holder, int position) {
        final BaseDataModel item = items.get(position);
        holder.getBinding().setVariable(8, item);
        holder.getBinding().executePendingBindings();
        if (item.isCheck()) {
            Drawable applyDrawable = ContextCompat.getDrawable(
                    App.getContext(),
                    R.mipmap.ic_hook
            );
            // setCompoundDrawables draws using the drawable's own bounds. Without this line the
            // tick has zero size and is not shown.
            applyDrawable.setBounds(
                    0,
                    0,
                    applyDrawable.getMinimumWidth(),
                    applyDrawable.getMinimumHeight()
            );
            holder.getBinding().mNameText.setCompoundDrawables(
                    null,
                    null,
                    applyDrawable,
                    null
            );
        } else {
            holder.getBinding().mNameText.setCompoundDrawables(
                    null,
                    null,
                    null,
                    null
            );
        }
        // The listener is read at bind time. A listener set later only reaches rows bound after
        // that.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every entry in the full source list, not just the shown one, so
                    // exactly one model stays checked. Nothing is redrawn here, so the tick moves
                    // on the next bind.
                    for (int i = 0, l = sourceItems.size(); i < l; i++) {
                        sourceItems.get(i).setCheck(false);
                    }
                    item.setCheck(true);
                    itemClickListener.onItemClick(item.getName(), item.getValue());
                }
            });
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private BaseDataItemBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        public BaseDataItemBinding getBinding() {
            return binding;
        }

        public void setBinding(BaseDataItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(String name, String value);
    }
}
