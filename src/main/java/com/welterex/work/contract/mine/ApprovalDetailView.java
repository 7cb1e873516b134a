/*
 * View for an approval detail screen: shows the loaded model, a loading indicator and toasts.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.ApprovalDetailModel;

public interface ApprovalDetailView extends LoadingView, ToastView {
    void showApprovalDetail(ApprovalDetailModel model);
}
