/*
 * Supplies the toolbar menu item view for notices: onCreateActionView inflates the icon layout,
 * sends icon clicks to a NotifyClickListener, and shows or hides the unread badge. The unread
 * count is kept in a field, so setShowNoRead works both before and after the view exists.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;

/**
 * 公告菜单
 */

public class NotifyActionProvider extends ActionProvider {
    private Context mContext;
    private NotifyClickListener onClickListener;//点击事件

    private TextView tvNotificationIsRead;
    private int noReadCount;

    public NotifyActionProvider(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Override this method to inflate a menu view.
     *
     * @return Menu view
     */
    @Override
    public View onCreateActionView() {

        // Inflated with no parent, so the layout parameters below are set by hand. The height
        // fills the bar and the width wraps the icon.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_notify, null);
        view.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.ivNotifyIcon)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so setOnClickListener may be called
                        // before or after the view is created.
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
        tvNotificationIsRead = view.findViewById(R.id.tvNotificationIsRead);
        // Applies any count stored by setShowNoRead before the view was created.
        tvNotificationIsRead.setVisibility(noReadCount > 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * 显示未读数
     */
    public void setShowNoRead(int count) {
        noReadCount = count;
        // Null until onCreateActionView has run. Until then only the stored count changes, and it
        // is applied when the view is built.
        if (tvNotificationIsRead != null) {
            tvNotificationIsRead.setVisibility((count > 0 ? View.VISIBLE : View.GONE));
        }
    }


    public void setOnClickListener(NotifyClickListener listener) {
        this.onClickListener = listener;
    }


    public interface NotifyClickListener {
        void onClick(View view);
    }
}
