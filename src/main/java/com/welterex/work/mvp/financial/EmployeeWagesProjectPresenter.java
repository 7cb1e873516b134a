/*
 * Loads per-project wages entries for a wages id and month through the wages detail API. The
 * result, a list of project detail models, goes to a list view. Success shows the list and failure
 * shows a list error. No network shows the no-network state, and unauthorized shows a general
 * error. No loading indicator is shown or hidden here.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.balance.WagesDetailApi;
import com.welterex.work.balance.WagesDetailApiImpl;
import com.welterex.work.data.model.EmployeeWagesProjectDetailModel;
import com.welterex.work.base.ObjectCallback;

import java.util.List;

public class EmployeeWagesProjectPresenter implements ObjectCallback<List<EmployeeWagesProjectDetailModel>>,
        EmployeeWagesProjectContract {

    private EmployeeWagesProjectView view;
    private WagesDetailApi useCase;

    public EmployeeWagesProjectPresenter(EmployeeWagesProjectView view) {
        this.view = view;
        useCase = new WagesDetailApiImpl();
    }

    @Override
    public void loadProjectWages(String wagesId, String month) {
        useCase.getWagesProjectDetail(wagesId, month, this);
    }

    @Override
    public void onUnauthorized(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(List<EmployeeWagesProjectDetailModel> data) {
        view.showList(data);
    }

    @Override
    public void onFailure(String message) {
        view.showListError(message);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }
}
