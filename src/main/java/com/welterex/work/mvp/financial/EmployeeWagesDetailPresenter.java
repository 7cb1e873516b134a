/*
 * Loads one wages record by id through the wages detail API. The request is tied to the lifecycle
 * transformer the caller supplies. A page-level loading state is shown first, and every callback
 * hides it before it reports. Success shows the detail and failure shows a detail error. No
 * network shows a no-network page, and unauthorized shows a general error.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.balance.WagesDetailApi;
import com.welterex.work.balance.WagesDetailApiImpl;
import com.welterex.work.data.model.EmployeeWagesDetailModel;
import com.welterex.work.base.ObjectCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class EmployeeWagesDetailPresenter implements ObjectCallback<EmployeeWagesDetailModel>, EmployeeWagesDetailContract {
    private EmployeeWagesDetailView view;
    private WagesDetailApi useCase;

    public EmployeeWagesDetailPresenter(EmployeeWagesDetailView view) {
        this.view = view;
        useCase = new WagesDetailApiImpl();
    }

    @Override
    public void loadWagesDetail(LifecycleTransformer<String> lifecycle, String wagesId) {

        // This is shown before the call, so a callback that arrives at once cannot hide the
        // loading state before it appears.
        view.showPageLoading();

        useCase.getWagesDetail(lifecycle, wagesId, this);
    }

    @Override
    public void onUnauthorized(String message) {
        view.hidePageLoading();
        view.showError(message);
    }

    @Override
    public void onSuccess(EmployeeWagesDetailModel data) {
        view.hidePageLoading();
        view.showDetail(data);
    }

    @Override
    public void onFailure(String message) {
        view.hidePageLoading();
        view.showDetailError(message);
    }

    @Override
    public void onNoNetwork() {
        view.hidePageLoading();
        view.showNoNetworkPage();
    }
}
