/*
 * Display contract for the unauthorised login list; showRemoved follows a remove reply whose code
 * is above zero.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.UnAuthorizationLoginListModel;
import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface UnAuthorizationView extends DataCallback<UnAuthorizationLoginListModel>,
        LoadingView, ToastView {

    void showRemoved(String id);

}
