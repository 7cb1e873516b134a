/*
 * Serves notification calls by handing each one to the shared ApiClient instance and passing the
 * reply on to the caller's ObjectCallback. Every method builds an anonymous RequestCallback whose
 * four outcomes map one to one onto the caller's callback, with onError arriving as onFailure.
 * Nothing is stored between calls, so the methods may be called in any order.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NotificationListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class NotificationDataSource implements NotificationApi {
    @Override
    public void getNotificationList(Map<String, Object> params, final ObjectCallback<NotificationListModel>
            callback) {
        // The caller's map goes to the Inform/AppList/ path as given, with no keys added or
        // removed here.
        ApiClient.getInstance().request("api/systems/Inform/AppList/", params, new ApiClient.RequestCallback<NotificationListModel>() {
            @Override
            public void onError(String errorInfo) {
                // Only the error text crosses over. The callback must be non-null, since each
                // outcome calls a method on it without a check.
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(NotificationListModel obj) {
                // The object ApiClient delivers is passed on untouched, so a null here reaches the
                // caller as null.
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void allReadNotification(final ObjectCallback<BaseModel<String>> callback) {
        // Takes no params from the caller. A new empty HashMap is sent on each call, so the
        // request itself carries no keys.
        ApiClient.getInstance().request("api/systems/Inform/MarkRead/", new HashMap<>(),
                new ApiClient.RequestCallback<BaseModel<String>>() {
                    @Override
                    public void onError(String errorInfo) {
                        callback.onFailure(errorInfo);
                    }

                    @Override
                    public void onNoNetwork() {
                        callback.onNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseModel<String> obj) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onUnauthorized(String errorInfo) {
                        callback.onUnauthorized(errorInfo);
                    }
                });
    }

    @Override
    public void updateNotification(Map<String, Object> params, final ObjectCallback<BaseModel<String>>
            callback) {
        // Forwards the caller's map unchanged to the Inform/Add/ path and reports the
        // BaseModel<String> reply through the same four outcomes as the other methods.
        ApiClient.getInstance().request("api/systems/Inform/Add/", params, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }
}
