/*
 * Loads the terminal list through TerminalAuthApi.getTerminalList and runs per-terminal requests
 * for an AuthorizationTerminalView. List results return to the presenter's own callback methods
 * and reach the view's data methods. Each per-terminal request has its own anonymous callback,
 * which shows loading, hides it in all four outcomes and reports through toasts. Nothing in the
 * request tells remove and enable apart; on a code above zero the only difference is whether
 * showRemoved or showEnabled runs.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.data.model.AuthorizationTerminalListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.platform.TerminalAuthApi;
import com.welterex.work.platform.TerminalAuthApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the terminal list for an AuthorizationTerminalView. remove (cancel a machine's
 * authorisation) and enable both call clientAuth, which switches the terminal's authorisation,
 * each with only the id.
 */
public class AuthorizationTerminalPresenter implements ObjectCallback<AuthorizationTerminalListModel>,
        AuthorizationTerminalContract {

    private AuthorizationTerminalView view;
    private TerminalAuthApi repository;

    public AuthorizationTerminalPresenter(AuthorizationTerminalView view) {
        this.view = view;
        this.repository = new TerminalAuthApiImpl();
    }

    @Override
    public void loadList(Map<String, Object> map) {
        // The caller supplies the page and filter keys. The outcome lands in onSuccess, onFailure,
        // onNoNetwork or onUnauthorized below.
        repository.getTerminalList(map, this);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }

    @Override
    public void onSuccess(AuthorizationTerminalListModel baseModel) {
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
     * On a code above zero the view drops the id and shows the server message. Otherwise the
     * message appears as an error toast and nothing is removed.
     */
    @Override
    public void remove(final String id) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        repository.clientAuth(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                view.hideLoading();
                // Code 1 leads to showRemoved(id) and then the success toast; code 0 gives only
                // the error toast.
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
                // Network loss in a per-terminal request becomes a string-resource toast, unlike
                // the list load, which calls showNoNetwork.
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

    /**
     * Uses the same request shape as remove, a map holding only "id", but sent through
     * clientAuth.
     */
    @Override
    public void enable(final String id) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        repository.clientAuth(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                view.hideLoading();
                if (baseModel.getCode() > 0) {
                    // Only this call differs from remove's callback. On code 0 or below the view
                    // gets just the error toast and no showEnabled.
                    view.showEnabled(id);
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
                // Loading is hidden before showError, so the indicator does not stay up after an
                // unauthorized reply.
                view.showError(msg);
            }
        });
    }
}
