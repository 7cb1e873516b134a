/*
 * Loads the new house report list through NewHouseReportApi and forwards it to a
 * NewHouseReportView. loadReportList registers this object as the callback. Each callback forwards
 * one outcome to one DataCallback method, with no loading indicator and no code check.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.newhouse.NewHouseReportApi;
import com.welterex.work.newhouse.NewHouseReportApiImpl;
import com.welterex.work.data.model.NewHouseReportListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class NewHouseReportPresenterImpl implements ObjectCallback<NewHouseReportListModel>, NewHouseReportPresenter {

    private NewHouseReportView view;
    private NewHouseReportApi model;

    public NewHouseReportPresenterImpl(NewHouseReportView view) {
        this.view = view;
        this.model = new NewHouseReportApiImpl();
    }

    @Override
    public void loadReportList(Map<String, Object> map) {

        // The map goes to the service unchanged; the result comes back through this presenter's
        // callbacks.
        this.model.getNewHouseReportList(map, this);

    }

    @Override
    public void onUnauthorized(String msg) {
        this.view.showError(msg);
    }

    @Override
    public void onSuccess(NewHouseReportListModel model) {
        this.view.showData(model);
    }

    @Override
    public void onFailure(String msg) {
        this.view.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        this.view.showNoNetwork();
    }
}
