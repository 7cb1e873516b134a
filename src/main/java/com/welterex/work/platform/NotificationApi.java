/*
 * Declares calls to list notifications, update one from a parameter map, and mark all as read. The
 * last takes no parameters.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NotificationListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface NotificationApi {
    void getNotificationList(Map<String, Object> par, ObjectCallback<NotificationListModel> callback);
    void updateNotification(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);
    void allReadNotification(ObjectCallback<BaseModel<String>> callback);
}
