/*
 * Screen contract for the login list, adding per-id updates the presenter fires after a code above
 * zero.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.AuthorizationLoginListModel;
import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface AuthorizationView extends DataCallback<AuthorizationLoginListModel>,
        LoadingView, ToastView {

    void showRemoved(String id);

    /**
     * Receives the id and remarks the caller sent, not values read from the reply.
     */
    void showRemarksUpdated(String id, String remarks);

}
