/*
 * Loads a list of applications and deletes single entries for an ApplyListView. The list request
 * passes this presenter as its callback and routes results to showData, showNoNetwork or
 * showDataError without any loading indicator. Deletion shows loading and uses its own callback,
 * which removes the item from the view only when the server code is above 0.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ApplyListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.ApplyService;
import com.welterex.work.employee2.ApplyServiceImpl;

import java.util.Map;

/**
 * Fulfils SubmitView, whose two methods are the list load and the delete request.
 */
public class ApplyListPresenterImpl implements ObjectCallback<ApplyListModel>, SubmitView {
    private ApplyListView view;
    private ApplyService repository;

    public ApplyListPresenterImpl(ApplyListView view) {
        this.view = view;
        this.repository = new ApplyServiceImpl();
    }

    @Override
    public void loadApplyList(Map<String, Object> params) {
        repository.listApply(params, this);
    }

    @Override
    public void onSuccess(ApplyListModel model) {
        view.showData(model);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onFailure(String error) {
        view.showDataError(error);
    }

    @Override
    public void deleteApply(final String id) {
        // The id is captured as final so the callback can name the removed row; every branch of
        // that callback hides loading first.
        view.showLoading();
        repository.deleteApply(id, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                // A code above 0 shows the success toast and then onItemRemoved(id); a code of 0
                // or below leaves the list as it is and shows the message as an error.
                if (model.getCode() > 0) {
                    view.showSuccessToast(model.getMsg());
                    view.onItemRemoved(id);
                } else {
                    view.showErrorToast(model.getMsg());
                }
            }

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
                view.hideLoading();
                view.showErrorToast(error);
            }
        });
    }

}
