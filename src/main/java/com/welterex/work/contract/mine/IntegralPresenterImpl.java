/*
 * Loads the integral log list for an IntegralView, passing the caller's parameter map to the
 * service with this presenter as callback. Replies map one to one onto showData, showError,
 * showNoNetwork and showDataError, and no loading indicator is used.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.IntegralListModel;
import com.welterex.work.employee2.IntegralService;
import com.welterex.work.employee2.IntegralServiceImpl;

import java.util.Map;

/**
 * Fulfils MapRequestPresenter, whose single method is loadIntegralList.
 */
public class IntegralPresenterImpl implements ObjectCallback<IntegralListModel>, MapRequestPresenter {
    private IntegralView view;
    private IntegralService repository;

    public IntegralPresenterImpl(IntegralView view) {
        this.view = view;
        this.repository = new IntegralServiceImpl();
    }

    @Override
    public void loadIntegralList(Map<String, Object> params) {
        repository.listIntegralLog(params, this);
    }

    @Override
    public void onSuccess(IntegralListModel model) {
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
