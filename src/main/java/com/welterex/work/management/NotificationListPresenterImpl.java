/*
 * Loads notification lists and marks all notifications read through NotificationApi, reporting to
 * a NotificationListView. List loading uses this object as the callback and reports through
 * showData, showDataError and showNoNetwork without a loading indicator. markAllRead uses an
 * anonymous callback that wraps the request in showLoading and hideLoading and reports problems as
 * toasts.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.platform.NotificationApi;
import com.welterex.work.platform.NotificationDataSource;
import com.welterex.work.data.model.NotificationListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class NotificationListPresenterImpl implements ObjectCallback<NotificationListModel>, NotificationListPresenter {

    private NotificationListView view;
    private NotificationApi service;

    public NotificationListPresenterImpl(NotificationListView view) {
        this.view = view;
        service = new NotificationDataSource();
    }


    @Override
    public void loadNotifications(Map<String, Object> map) {
        // No loading indicator is shown here; the page is passed to the view as received.
        service.getNotificationList(map, this);
    }

    @Override
    public void onSuccess(NotificationListModel model) {
        view.showData(model);
    }

    @Override
    public void onFailure(String msg) {
        view.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }

    @Override
    public void markAllRead() {

        view.showLoading();
        service.allReadNotification(new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                // onAllRead fires only for a positive code; any other code just hides loading and
                // shows no message.
                if (model.getCode() > 0) {
                    view.onAllRead();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showErrorToast(msg);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String msg) {
                view.showError(msg);
            }
        });
    }
}
