/*
 * Sends a parameter map to the wages list API, with the presenter as its callback. Each outcome is
 * relayed to the view. Success shows the list model and failure shows a data error. No network
 * shows the no-network state, and unauthorized shows a general error. No loading indicator is
 * shown or hidden here.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.balance.WagesListApi;
import com.welterex.work.balance.WagesListApiImpl;
import com.welterex.work.data.model.EmployeeWagesListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class EmployeeWagesListPresenter implements ObjectCallback<EmployeeWagesListModel>, EmployeeWagesListContract {

    private EmployeeWagesListView view;
    private WagesListApi useCase;

    public EmployeeWagesListPresenter(EmployeeWagesListView view) {
        this.view = view;
        useCase = new WagesListApiImpl();
    }

    @Override
    public void loadWagesList(Map<String, Object> params) {
        useCase.getWagesList(params, this);
    }

    @Override
    public void onUnauthorized(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(EmployeeWagesListModel data) {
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
}
