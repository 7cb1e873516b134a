/*
 * Contract for loading notifications from a query map and marking all of them read.
 */
package com.welterex.work.management;

import java.util.Map;

public interface NotificationListPresenter {
    void loadNotifications(Map<String, Object> map);

    void markAllRead();
}
