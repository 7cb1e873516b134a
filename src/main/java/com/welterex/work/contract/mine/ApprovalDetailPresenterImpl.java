/*
 * Loads one approval's detail for an ApprovalDetailView, showing loading before the request and
 * hiding it in each of the four callbacks before showing the detail or an error.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ApprovalDetailModel;
import com.welterex.work.employee2.ApprovalService;
import com.welterex.work.employee2.ApprovalServiceImpl;

public class ApprovalDetailPresenterImpl implements ObjectCallback<ApprovalDetailModel> {
    private ApprovalDetailView view;
    private ApprovalService repository;

    public ApprovalDetailPresenterImpl(ApprovalDetailView view) {
        this.view = view;
        this.repository = new ApprovalServiceImpl();
    }

    public void loadApprovalDetail(String approvalId) {
        // Loading shown here is cleared by onSuccess, onUnauthorized and onNoNetwork, but not by
        // onFailure.
        view.showLoading();
        repository.getApprovalDetail(approvalId, this);
    }

    @Override
    public void onSuccess(ApprovalDetailModel model) {
        view.hideLoading();
        view.showApprovalDetail(model);
    }

    /**
     * An unauthorized reply goes to showError rather than a toast, as in the other presenters of
     * this package.
     */
    @Override
    public void onUnauthorized(String error) {
        view.hideLoading();
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onFailure(String error) {
        // This path also hides loading, then shows the error text as a toast.
        view.hideLoading();
        view.showErrorToast(error);
    }
}
