/*
 * Screen contract for the terminal list: list data, loading and toasts, plus two per-id updates.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.AuthorizationTerminalListModel;
import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface AuthorizationTerminalView extends DataCallback<AuthorizationTerminalListModel>,
        LoadingView, ToastView {

    /**
     * The presenter calls this only after a request for this id returned a code above zero.
     */
    void showRemoved(String id);

    void showEnabled(String id);

}
