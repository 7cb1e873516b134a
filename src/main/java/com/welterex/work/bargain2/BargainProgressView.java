package com.welterex.work.bargain2;

import com.welterex.work.base.ListDataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.BargainProgressListModel;

/**
 * Progress list screen that can also submit an action. onActionSuccess receives the flow step id
 * and the action path of the request.
 */
public interface BargainProgressView extends ListDataCallback<BargainProgressListModel>, LoadingView, ToastView {
    void onActionFailed();
    void onActionSuccess(String id, String path);
}
