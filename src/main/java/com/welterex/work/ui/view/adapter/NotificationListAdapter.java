/*
 * Binds a RecyclerView list of notifications. Each row's title is built in code before the model
 * is handed to data binding, and row clicks go to the inherited item click listener. The title
 * gets a bracketed tag prefix when the tag is non-empty, and a colored marker prefix when the top
 * flag is "1". updateItemById refreshes one row found by id, and markAllRead clears the read flag
 * on every model and then redraws the whole list.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.NotificationItemBinding;
import com.welterex.work.data.model.NotificationListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class NotificationListAdapter extends BaseListAdapter<NotificationListModel> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NotificationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public NotificationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        NotificationItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_list, parent, false);
        return new NotificationViewHolder(rowBinding);
    }

    public void bindViewHolder(final NotificationViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        NotificationItemBinding binding = holder.getBinding();
        Context context = binding.getRoot().getContext();

        final NotificationListModel model = items.get(position);

        String title = model.getTitle();
        String tag = model.getTag();
        // Example: tag "A" and title "Hello" give "[A] Hello". An empty or null tag leaves the
        // title unchanged.
        if (!TextUtils.isEmpty(tag)) {
            title = "[" + tag + "] " + title;
        }

        // Only the exact string "1" counts as pinned, and null or any other value takes the plain
        // branch.
        if ("1".equals(model.getTop())) {
            SpannableString spannableString = new SpannableString(context.getString(R.string.to_top) + title);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red));
            // Colors only the first four characters of the combined text, which fall at the start
            // of the to_top string rather than in the title.
            spannableString.setSpan(fcs, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.titleView.setText(spannableString);
        } else {
            binding.titleView.setText(title);
        }

        binding.setModel(model);

        // A new listener is set on each bind so the click reports the model now shown in this
        // recycled row.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });

        binding.executePendingBindings();
    }

    /**
     * An empty or null id returns at once. Otherwise only the first matching item is notified, at
     * its list index plus one, and no match notifies nothing.
     */
    public void updateItemById(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getId())) {
                notifyItemChanged(i + 1);
                break;
            }
        }
    }

    public void markAllRead() {
        // Sets the read flag to null on each model. notifyDataSetChanged then rebinds every
        // visible row so the bound layouts pick up the change.
        for (NotificationListModel model : items) {
            model.setIsRead(null);
        }
        notifyDataSetChanged();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        private NotificationItemBinding binding;

        NotificationViewHolder(NotificationItemBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
        }

        public NotificationItemBinding getBinding() {
            return binding;
        }

    }

}
