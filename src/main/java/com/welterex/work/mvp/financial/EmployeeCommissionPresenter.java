/*
 * Sends a parameter map to the commission list API, with the presenter as its callback. Each
 * outcome is relayed to the view. Success shows the commission list model and failure shows a data
 * error. No network shows the no-network state, and unauthorized shows a general error. No loading
 * indicator is shown or hidden here.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.balance.CommissionListApi;
import com.welterex.work.balance.CommissionListApiImpl;
import com.welterex.work.data.model.EmployeeCommissionListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class EmployeeCommissionPresenter implements ObjectCallback<EmployeeCommissionListModel>, EmployeeCommissionContract {

    private EmployeeCommissionView view;
    private CommissionListApi useCase;

    public EmployeeCommissionPresenter(EmployeeCommissionView view) {
        this.view = view;
        useCase = new CommissionListApiImpl();
    }

    @Override
    public void loadCommissions(Map<String, Object> params) {
        useCase.getCommissionList(params, this);
    }

    @Override
    public void onSuccess(EmployeeCommissionListModel data) {
        view.showData(data);
    }

    @Override
    public void onFailure(String message) {
        view.showDataError(message);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String message) {
        view.showError(message);
    }
}
