/*
 * Loads salesperson performance rankings for a date type and forwards the asynchronous reply to
 * the list view. The presenter itself is the API callback. Success goes to showList, failure to
 * showListError, no network to showNoNetwork, and unauthorized passes the token to showError. No
 * loading indicator is managed here.
 */
package com.welterex.work.homepage;

import com.welterex.work.data.model.EmpYJRankingListModel;
import com.welterex.work.api.main.EmpYjRankingApi;
import com.welterex.work.api.main.EmpYjRankingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.List;

/**
 *@description:按时间查询业务员业绩排名
 */
public class EmpRankingPresenter implements ObjectCallback<List<EmpYJRankingListModel>>, EmpRankingAction {
    private EmpRankingView view;
    private EmpYjRankingApi api;

    public EmpRankingPresenter(EmpRankingView view) {
        this.view = view;
        this.api = new EmpYjRankingApiImpl();
    }

    @Override
    public void loadEmpRanking(String dateType) {
        // The date type is passed to the API as is, and this presenter receives the reply.
        api.loadEmpYjRanking(this, dateType);
    }

    @Override
    public void onSuccess(List<EmpYJRankingListModel> result) {
        view.showList(result);
    }

    @Override
    public void onFailure(String message) {
        view.showListError(message);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String token) {
        view.showError(token);
    }
}
