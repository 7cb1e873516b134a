/*
 * Loads the sign list for a SignListView, forwarding the parameter map to the sign service with
 * this presenter as callback. Replies map directly onto showData, showError, showNoNetwork and
 * showDataError, and no loading indicator is used.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SignListModel;
import com.welterex.work.employee2.SignService;
import com.welterex.work.employee2.SignServiceImpl;

import java.util.Map;

public class SignListPresenterImpl implements ObjectCallback<SignListModel>, SignListPresenter {

    private SignListView view;
    private SignService repository;

    public SignListPresenterImpl(SignListView view) {
        this.view = view;
        this.repository = new SignServiceImpl();
    }

    @Override
    public void loadSignList(Map<String, Object> params) {
        // The same SignService type also receives addSign from SignPresenterImpl; this class calls
        // only listSign.
        repository.listSign(params, this);
    }

    @Override
    public void onSuccess(SignListModel model) {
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
}
