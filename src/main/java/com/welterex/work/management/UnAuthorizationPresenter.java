/*
 * Loads the unauthorised login list through TerminalAuthApi.getUnAuthLoginList and sends per-entry
 * requests through loginAuth for an UnAuthorizationView. List outcomes arrive at the presenter's
 * own callback methods and go to the view's data methods. remove uses its own anonymous callback
 * with loading and toasts. The field named model holds the view.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.data.model.UnAuthorizationLoginListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.platform.TerminalAuthApi;
import com.welterex.work.platform.TerminalAuthApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

public class UnAuthorizationPresenter implements ObjectCallback<UnAuthorizationLoginListModel>, UnAuthorizationContract {

    private UnAuthorizationView model;
    private TerminalAuthApi repository;

    public UnAuthorizationPresenter(UnAuthorizationView model) {
        this.model = model;
        this.repository = new TerminalAuthApiImpl();
    }

    @Override
    public void loadList(Map<String, Object> map) {
        repository.getUnAuthLoginList(map, this);
    }

    @Override
    public void onUnauthorized(String msg) {
        model.showError(msg);
    }

    @Override
    public void onSuccess(UnAuthorizationLoginListModel baseModel) {
        model.showData(baseModel);
    }

    @Override
    public void onFailure(String msg) {
        model.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        model.showNoNetwork();
    }

    /**
     * Goes through loginAuth with the id and an extra flag. On a code above zero the view drops
     * the id: code 1 gives showRemoved and then the success toast, while code 0 gives only the
     * error toast.
     */
    @Override
    public void remove(final String id) {
        model.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Stored as the string "1", not as an Integer.
        map.put("is_forever", "1");
        repository.loginAuth(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                model.hideLoading();
                if (baseModel.getCode() > 0) {
                    model.showRemoved(id);
                    model.showSuccessToast(baseModel.getMsg());
                } else {
                    model.showErrorToast(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                model.hideLoading();
                model.showErrorToast(msg);
            }

            @Override
            public void onNoNetwork() {
                model.hideLoading();
                // Network loss here becomes a string-resource toast, while loadList's path calls
                // showNoNetwork.
                model.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String msg) {
                // Loading is hidden before showError, so the indicator does not stay up.
                model.hideLoading();
                model.showError(msg);
            }
        });
    }
}
