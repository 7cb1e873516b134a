/*
 * Drives an approval list screen with two kinds of request that use different callbacks.
 * loadApprovalList(map) fetches the list with request code 0 and sends the reply to this object's
 * own ParamsResultCallback methods. Those methods act only on code 0, except onUnauthorized.
 * loadApprovalList(map, type) runs an approval action with code 1 through a separate anonymous
 * callback that shows and hides loading. That callback reports the returned subType to the view
 * when the code is positive.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.data.model.ApprovalListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.ApprovalService;
import com.welterex.work.employee2.ApprovalServiceImpl;

import java.util.Map;

/**
 * Impl of {@link ApprovalPresenter}
 *
 * @see ApprovalListView
 */

public class ApprovalListPresenterImpl implements ParamsResultCallback,
        ApprovalPresenter {
    private ApprovalListView view;
    private ApprovalService model;

    public ApprovalListPresenterImpl(ApprovalListView view) {
        this.view = view;
        model = new ApprovalServiceImpl();
    }

    @Override
    public void loadApprovalList(Map<String, Object> map) {
        // Code 0 is the only code the handlers below act on. This path does not call showLoading.
        model.listMyApproval(map, 0, this);
    }

    @Override
    public void loadApprovalList(Map<String, Object> map, final String type) {
        view.showLoading();
        // Code 1 and a separate callback keep action replies apart from list replies.
        model.runApprovalTool(map, type, 1, new ResultCallback() {
            @Override
            public <T> void onSuccess(T result, int requestCode, String subType, Object extra) {
                view.hideLoading();
                // The result is cast to a raw BaseModel, and a code above zero counts as done.
                BaseModel baseModel = (BaseModel) result;
                if (baseModel.getCode() > 0) {
                    // Called before the success toast, with the subType that the service passes
                    // back.
                    view.onApprovalActionDone(subType);
                    view.showSuccessToast(baseModel.getMsg());
                } else {
                    view.showErrorToast(baseModel.getMsg());
                }

            }

            @Override
            public void onFailure(String msg, int requestCode) {
                view.hideLoading();
                view.showErrorToast(msg);
            }

            @Override
            public void onNoNetwork(int requestCode) {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

        });
    }

    @Override
    public <T> void onSuccess(T result, int requestCode) {
        // Replies with any other code are dropped, so only the list load reaches showData.
        if (requestCode == 0) {
            view.showData((ApprovalListModel) result);
        }
    }

    @Override
    public void onFailure(String msg, int requestCode) {
        if (requestCode == 0) {
            view.showDataError(msg);
        }
    }

    @Override
    public void onNoNetwork(int requestCode) {
        if (requestCode == 0) {
            view.showNoNetwork();
        }
    }

    @Override
    public void onUnauthorized(String msg) {
        // No request code is passed here, so this handler acts on every unauthorized reply.
        view.showError(msg);
    }
}
