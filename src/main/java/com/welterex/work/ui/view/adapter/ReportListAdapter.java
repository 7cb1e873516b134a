/*
 * Lists reports in a RecyclerView through data binding on item_report_list. Each bound row has two
 * tap targets. The reply area passes the report's id to an OnReplyClickListener, and the rest of
 * the row passes the whole model to the inherited item click listener. Either listener may be null
 * and is read only when the tap happens.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ReportItemBinding;
import com.welterex.work.data.model.ReportListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Work reports of one platform. The reply text asks the listener for the reply dialog.
 */
public class ReportListAdapter extends BaseListAdapter<ReportListModel> {

    /**
     * Optional and set through setOnReplyClickListener; while it is null, reply taps do nothing.
     */
    private OnReplyClickListener replyClickListener;

    public interface OnReplyClickListener {
        void showReplyDialog(String reportId);
    }

    public void setOnReplyClickListener(OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReportItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report_list, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReportListModel model = items.get(position);
        ReportItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.setModel(model);
        // replyLayout is a view inside the row and takes the tap itself, so the row listener set
        // below does not fire for a tap on it.
        binding.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyClickListener != null) {
                    // Only the id is passed here, while the row tap below passes the whole model.
                    replyClickListener.showReplyDialog(model.getId());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        // Flushes the binding at once, so a recycled row shows this report without waiting a
        // frame.
        binding.executePendingBindings();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ReportItemBinding binding;

        ItemViewHolder(ReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
