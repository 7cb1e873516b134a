/*
 * View for an approval list: list data callbacks, loading and toasts, plus onApprovalActionDone
 * taking an approval id.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.ApprovalListModel;

public interface ApprovalListView extends DataCallback<ApprovalListModel>, LoadingView, ToastView {

    void onApprovalActionDone(String id);
}
