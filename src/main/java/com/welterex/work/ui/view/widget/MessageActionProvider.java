/*
 * Supplies a toolbar menu item view with a message icon and an unread marker. Clicks on the icon
 * go to the listener set through setOnClickListener, and the marker shows only while remindCount
 * is above zero. The count can be set before or after the view exists: onCreateActionView applies
 * the stored value, and setRemindCount updates a view already created.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.work.R;

public class MessageActionProvider extends ActionProvider {

    private Context mContext;
    private NotifyActionProvider.NotifyClickListener onClickListener;
    private TextView tvNotificationIsRead;
    private int remindCount;

    public MessageActionProvider(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateActionView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_notify, null);
        view.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final ImageView ivNotifyIcon = view.findViewById(R.id.ivNotifyIcon);
        ivNotifyIcon.setImageResource(R.drawable.ic_message);
        ivNotifyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each click, so a listener set after the view was created is still used.
                if (onClickListener != null)
                    onClickListener.onClick(v);
            }
        });
        tvNotificationIsRead = view.findViewById(R.id.tvNotificationIsRead);
        tvNotificationIsRead.setVisibility(remindCount > 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
        // Until onCreateActionView runs there is no marker view, so the count is only stored.
        if (tvNotificationIsRead != null)
            tvNotificationIsRead.setVisibility(remindCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(NotifyActionProvider.NotifyClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
