/*
 * Shows a list of hidden-number entries, each row displaying a phone number with delete and modify
 * buttons. RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass straight to
 * createHolder and bindHolder. Button taps go to an OnHideTelActionListener along with the entry's
 * id. After the host has carried out the action, removeItemById and updateTel find the row by id
 * in the inherited items list and notify only that position.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ActionItemBinding;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 隐号设置列表列表Adapter
 */

public class HideTelListAdapter extends BaseListAdapter {

    /**
     * Optional and read at click time, so it can be set after rows are bound; taps do nothing
     * while it is null.
     */
    private HideTelListAdapter.OnHideTelActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only holders made by createHolder.
        bindHolder((HideTelListAdapter.HideTelListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnHideTelActionListener {

        void onDelete(String id);

        void onEdit(String id, String tel);

    }

    public class HideTelListViewHolder extends RecyclerView.ViewHolder {

        private ActionItemBinding binding;

        public HideTelListViewHolder(ActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ActionItemBinding getBinding() {
            return binding;
        }
    }

    public void setOnHideTelActionListener(OnHideTelActionListener listener) {
        this.listener = listener;
    }

    public HideTelListAdapter.HideTelListViewHolder createHolder(ViewGroup parent, int viewType) {
        ActionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hide_tel_list, parent, false);
        return new HideTelListAdapter.HideTelListViewHolder(binding);
    }

    public void bindHolder(HideTelListAdapter.HideTelListViewHolder holder, int position) {
        // Lets the base adapter do its own binding before the row-specific setup below.
        super.onBindViewHolder(holder, position);
        final HideTelListModel model = (HideTelListModel) this.items.get(position);
        ActionItemBinding binding = holder.getBinding();
        binding.tvContent.setText(model.getTel());
        // Both listeners are replaced on every bind, so a recycled row reports the id and number
        // of the model now at this position, not the one it showed before.
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HideTelListAdapter.this.listener != null) {
                    HideTelListAdapter.this.listener.onDelete(model.getId());
                }

            }
        });
        binding.tvModify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HideTelListAdapter.this.listener != null) {
                    HideTelListAdapter.this.listener.onEdit(model.getId(), model.getTel());
                }

            }
        });
    }

    /**
     * 根据List ID 删除列表项
     */
    public void removeItemById(String id) {
        // Linear search by id: only the first matching entry is removed, and an unknown id leaves
        // the list unchanged. Notifying position i moves the later rows up without rebinding the
        // whole list.
        for (int i = 0; i < this.items.size(); i++) {
            HideTelListModel model = (HideTelListModel) this.items.get(i);
            if (model.getId().equals(id)) {
                this.items.remove(model);
                this.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * 更新号码
     */
    public void updateTel(String listId, String tel) {
        // Edits the model in place and rebinds only that row. For example, if id "7" sits at index
        // 2, updateTel("7", newTel) sets the number and calls notifyItemChanged(2).
        for (int i = 0; i < this.items.size(); i++) {
            HideTelListModel model = (HideTelListModel) this.items.get(i);
            if (model.getId().equals(listId)) {
                model.setTel(tel);
                this.notifyItemChanged(i);
                break;
            }
        }
    }

}
