/*
 * Loads the weekly transaction performance list for a WeekPerformanceView with this presenter as
 * callback. The reply is a plain List, so success goes to showList and failure to showListError;
 * unauthorized and no-network replies go to showError and showNoNetwork, and no loading indicator
 * is used.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.WeekTransactionPerformanceListModel;
import com.welterex.work.employee2.WeekPerformanceService;
import com.welterex.work.employee2.WeekPerformanceServiceImpl;

import java.util.List;

public class WeekPerformancePresenterImpl implements ObjectCallback<List<WeekTransactionPerformanceListModel>>, WeekPerformancePresenter {
    private WeekPerformanceView view;
    private WeekPerformanceService repository;

    public WeekPerformancePresenterImpl(WeekPerformanceView view) {
        this.view = view;
        this.repository = new WeekPerformanceServiceImpl();
    }

    @Override
    public void loadWeekPerformance() {
        // The request carries no parameters from the view.
        repository.getWeekTransactionPerformanceList(this);
    }

    @Override
    public void onSuccess(List<WeekTransactionPerformanceListModel> models) {
        view.showList(models);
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
        view.showListError(error);
    }
}
