/*
 * Loads an OrgReportModel for an OrgReportView, showing loading before the request and passing
 * itself as the callback. Each of the four callbacks hides loading first, then shows the report,
 * the unauthorized error, or a toast for failure and no network.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.OrgReportModel;
import com.welterex.work.employee2.OrgReportApi;
import com.welterex.work.employee2.OrgReportApiImpl;

import java.util.Map;

public class OrgReportPresenterImpl implements ObjectCallback<OrgReportModel>, OrgReportPresenter {
    private OrgReportView view;
    private OrgReportApi repository;

    public OrgReportPresenterImpl(OrgReportView view) {
        this.view = view;
        this.repository = new OrgReportApiImpl();
    }

    @Override
    public void loadOrgReport(Map<String, Object> params) {
        view.showLoading();
        // Loading is shown before this call because a reply could arrive during it; showing it
        // afterwards could leave the indicator up after hideLoading had already run.
        repository.loadOrgReport(params, this);
    }

    @Override
    public void onFailure(String error) {
        view.hideLoading();
        view.showErrorToast(error);
    }

    @Override
    public void onSuccess(OrgReportModel model) {
        view.hideLoading();
        view.showOrgReport(model);
    }

    @Override
    public void onUnauthorized(String error) {
        view.hideLoading();
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }
}
