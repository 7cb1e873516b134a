/*
 * Lists option groups in a RecyclerView, one row per OptionGroup. Each row shows the group label
 * and a grid whose OptionCheckBoxAdapter turns every option string into a styled CheckBox. The row
 * count and the row contents both come from the groups list, which starts empty.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.welterex.work.R;
import com.welterex.work.binding.NoScrollGridBinding;
import com.welterex.work.data.local.OptionGroup;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterMorePopupWindowAdapter extends RecyclerView.Adapter {


    private List<OptionGroup> groups = new ArrayList<>();


    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FilterMorePopupWindowViewHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        NoScrollGridBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_filter_more,
                parent,
                false);
        return new FilterMorePopupWindowViewHolder(viewDataBinding);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FilterMorePopupWindowViewHolder) holder, position);
    }

    /**
     * A new grid adapter is created on every bind, so a recycled row shows only the options of the
     * group now at this position.
     */
    public void bindHolder(FilterMorePopupWindowViewHolder holder, int position) {
        holder.binding.tvTitle.setText(groups.get(position).getLabel());
        holder.binding.gridView.setAdapter(new OptionCheckBoxAdapter(groups.get(position).getOptions()));
        holder.binding.executePendingBindings();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static class FilterMorePopupWindowViewHolder extends RecyclerView.ViewHolder {
        NoScrollGridBinding binding;

        public FilterMorePopupWindowViewHolder(NoScrollGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Inner adapter for one grid; labels is the group's option list as passed in, and its size is
     * the number of cells.
     */
    private class OptionCheckBoxAdapter extends BaseAdapter {
        private List<String> labels;

        public OptionCheckBoxAdapter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, rather than the label.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each call builds and styles a fresh CheckBox.
            Context context = parent.getContext();

            CheckBox checkBox = new CheckBox(context);
            // setBackground exists from API level 16; older devices fall back to
            // setBackgroundDrawable with the same selector drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                checkBox.setBackground(ContextCompat.getDrawable(context, R.drawable.item_filter_more_popup_window_select));
            } else {
                checkBox.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.item_filter_more_popup_window_select));
            }
            // A transparent button drawable hides the standard check mark, leaving the background
            // selector and the text color state list to show whether the box is checked.
            checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            checkBox.setText(labels.get(position));
            checkBox.setTextColor(ContextCompat.getColorStateList(context, R.color.checkbox_text_color));
            // setTextSize(float) reads 11 as scaled pixels, and DensityUtils converts the height
            // of 36 from dp to pixels.
            checkBox.setTextSize(11);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setHeight(DensityUtils.dpToPx(36));
            return checkBox;
        }
    }
}
