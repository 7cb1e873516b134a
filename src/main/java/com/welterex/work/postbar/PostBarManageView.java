/*
 * Manage-screen view: loading and toasts, plus save and delete success, the latter with the id.
 */
package com.welterex.work.postbar;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface PostBarManageView extends LoadingView, ToastView {
    void onSaveSuccess();

    void onDeleteSuccess(String id);
}
