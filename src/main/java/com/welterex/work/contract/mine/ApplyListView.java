/*
 * View for the application list: list data callbacks, loading, toasts, and removal of one item by
 * id after deletion succeeds.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.ApplyListModel;

public interface ApplyListView extends DataCallback<ApplyListModel>, LoadingView, ToastView {

    void onItemRemoved(String id);
}
