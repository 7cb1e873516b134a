/*
 * Loads report platforms and report lists through one ReportApi and feeds a ReportView. Each
 * request gets its own anonymous callback, so the two loads share no state. Platform loading shows
 * a loading indicator and converts each platform into a name/id pair. Report list loading has no
 * indicator and reports through showData, showDataError and showNoNetwork.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.platform.ReportApi;
import com.welterex.work.platform.ReportApiImpl;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.ReportListModel;
import com.welterex.work.data.model.ReportPlatformListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportPresenterImpl implements ReportPresenter {

    private ReportView view;
    private ReportApi service;

    public ReportPresenterImpl(ReportView view) {
        this.view = view;
        service = new ReportApiImpl();
    }

    @Override
    public void loadPlatforms() {
        view.showLoading();
        service.getReportPlatformList(new ObjectCallback<List<ReportPlatformListModel>>() {
            @Override
            public void onSuccess(List<ReportPlatformListModel> model) {
                view.hideLoading();
                // A null platform list still produces an empty list, so showPlatforms is called on
                // every success. For example, platforms A with id 1 and B with id 2 become two
                // BaseDataModel entries, (A, 1) and (B, 2).
                List<BaseDataModel> data = new ArrayList<>();
                if (model != null) {
                    for (ReportPlatformListModel item : model) {
                        data.add(new BaseDataModel(item.getName(), item.getId()));
                    }
                }
                view.showPlatforms(data);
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
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadReports(Map<String, Object> map) {
        // No loading indicator is shown here; results and errors reach the view through the
        // DataCallback methods.
        service.loadReportList(map, new ObjectCallback<ReportListModel>() {

            @Override
            public void onSuccess(ReportListModel model) {
                view.showData(model);
            }

            @Override
            public void onFailure(String msg) {
                view.showDataError(msg);
            }

            @Override
            public void onNoNetwork() {
                view.showNoNetwork();
            }

            @Override
            public void onUnauthorized(String msg) {
                view.showError(msg);
            }
        });
    }
}
