/*
 * Adapter for attendance record rows; it inflates item_attendance_record_list into a
 * ScheduleItemBinding for each holder. The record list starts out null, and getItemCount treats
 * null as empty, so no rows are created or bound while it is null.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ScheduleItemBinding;
import com.welterex.work.data.model.AttendanceRecordListModel;

import java.util.List;

public class AttendanceRecordListAdapter extends RecyclerView.Adapter {

    /**
     * Null until assigned; getItemCount reports 0 in that case.
     */
    private List<AttendanceRecordListModel> records;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createItemViewHolder being the only source of holders.
        bindViewHolder((AttendanceRecordListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * With attachToRoot false, RecyclerView rather than the inflater adds the row to its parent.
     */
    public AttendanceRecordListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ScheduleItemBinding binding = (ScheduleItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_attendance_record_list,
                parent,
                false
        );
        AttendanceRecordListViewHolder viewHolder = new AttendanceRecordListViewHolder(binding);
        return viewHolder;
    }

    public void bindViewHolder(AttendanceRecordListViewHolder holder, int position) {
    }

    public class AttendanceRecordListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept with the holder so binding code can reach the row's views.
         */
        private ScheduleItemBinding binding;

        public AttendanceRecordListViewHolder(ScheduleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
