/*
 * Loads a bargain's flow steps and submits an action for one step, both through the bargain API
 * with this presenter as the result callback. The what code given with each request selects the
 * branch in every callback. List outcomes go to the list states, and action outcomes go to the
 * loading, toast and action callbacks. Only submitting shows a loading indicator.
 */
package com.welterex.work.bargain2;

import com.welterex.work.R;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.bargain.BargainApi;
import com.welterex.work.bargain.BargainApiImpl;
import com.welterex.work.data.model.base.BaseModel;

import java.util.List;

// Request codes: 0 loads the flow list, 1 submits an action
public class BargainProgressPresenter implements BargainProgressActionListener, ResultCallback {
    private BargainApi model;
    private BargainProgressView view;

    public BargainProgressPresenter(BargainProgressView view) {
        this.view = view;

        model = new BargainApiImpl();
    }

    @Override
    public void loadProgress(String code) {
        // No loading indicator here; the view's list states report the outcome.
        model.getBargainFlowList(code, 0, this);
    }

    @Override
    public void submitProgress(String id, String path) {
        view.showLoading();
        // onSuccess later hands its third and fourth arguments to onActionSuccess as the step id
        // and path.
        model.submitBargainAction(id, path, 1, this);
    }

    @Override
    public <T> void onSuccess(T object, int what, String id, Object path) {
        // A what other than 0 or 1 is ignored, here and in onFailure and onNoNetwork.
        if (what == 0) {
            view.showList((List) object);
        } else if (1 == what) {
            view.hideLoading();
            BaseModel data = (BaseModel) object;
            // A positive code calls onActionSuccess and then the success toast; zero or less calls
            // onActionFailed and an error toast with the same server message.
            if (data.getCode() > 0) {
                // path is cast to String, so the API must return a string or null in this
                // position.
                view.onActionSuccess(id, (String) path);
                view.showSuccessToast(data.getMsg());
            } else {
                view.onActionFailed();
                view.showErrorToast(data.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String error, int what) {
        // A failed list load shows the list error; a failed action also clears the loading
        // indicator and tells the view the action failed.
        if (what == 0)
            view.showListError(error);
        else if (1 == what) {
            view.hideLoading();
            view.onActionFailed();
            view.showErrorToast(error);
        }
    }

    @Override
    public void onNoNetwork(int what) {
        if (what == 0)
            view.showNoNetwork();
        else if (1 == what) {
            view.hideLoading();
            view.onActionFailed();
            view.showErrorToast(R.string.no_network);
        }
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
