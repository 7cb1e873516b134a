/*
 * Loads the login list through TerminalAuthApi and runs the remove and remark-edit requests for an
 * AuthorizationView. The presenter is itself the callback for list loads, so those outcomes go to
 * the view's data methods. Each of the two edits passes its own anonymous callback, which brackets
 * the request with showLoading and hideLoading and reports through toasts. An edit counts as
 * successful only when the reply's code is above zero; the view is then told which id changed
 * before the success toast. The constructor builds the repository, so each instance uses its own
 * TerminalAuthApiImpl.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.data.model.AuthorizationLoginListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.platform.TerminalAuthApi;
import com.welterex.work.platform.TerminalAuthApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

public class AuthorizationPresenter implements ObjectCallback<AuthorizationLoginListModel>,
        AuthorizationContract {

    private AuthorizationView view;
    private TerminalAuthApi repository;

    public AuthorizationPresenter(AuthorizationView view) {
        this.view = view;
        this.repository = new TerminalAuthApiImpl();
    }

    @Override
    public void loadList(Map<String, Object> map) {
        // The caller's map is passed through unchanged, and the caller sets its keys; outcomes
        // come back to this object's four callback methods below.
        repository.getAuthLoginList(map, this);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }

    @Override
    public void onSuccess(AuthorizationLoginListModel baseModel) {
        view.showData(baseModel);
    }

    @Override
    public void onFailure(String msg) {
        view.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    /**
     * Sends the id through unauthClient. On a code above zero the view drops that id: code 1 leads
     * to showRemoved, while code 0 only shows the server message as an error toast.
     */
    @Override
    public void remove(final String id) {
        // Shown before the request; every outcome below calls hideLoading before anything else.
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        repository.unauthClient(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                view.hideLoading();
                // Code 1 leads to showRemoved and then the success toast. Code 0 or a negative
                // code gives only the error toast with the server's message, and the list is left
                // as it is.
                if (baseModel.getCode() > 0) {
                    view.showRemoved(id);
                    view.showSuccessToast(baseModel.getMsg());
                } else {
                    view.showErrorToast(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showErrorToast(msg);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                // Network loss in an edit becomes a toast from a string resource; showNoNetwork is
                // used only on the list-load path.
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String msg) {
                view.hideLoading();
                // An unauthorized reply goes to showError on both the list path and the edit path,
                // after loading is hidden here.
                view.showError(msg);
            }
        });
    }

    /**
     * Sends the id and remarks together. Once the code is above zero, the view receives the same
     * id and remarks the caller passed, not values read from the reply.
     */
    @Override
    public void updateRemarks(final String id, final String remarks) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        repository.saveTerminalRemarks(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                view.hideLoading();
                if (baseModel.getCode() > 0) {
                    view.showRemarksUpdated(id, remarks);
                    view.showSuccessToast(baseModel.getMsg());
                } else {
                    view.showErrorToast(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showErrorToast(msg);
            }

            @Override
            public void onNoNetwork() {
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
}
