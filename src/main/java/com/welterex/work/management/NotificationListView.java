/*
 * View for the notification list: it receives list data and errors, shows loading and toasts, and
 * is told when all items have been marked read.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.NotificationListModel;
import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface NotificationListView extends DataCallback<NotificationListModel>,LoadingView, ToastView {
    void onAllRead();
}
