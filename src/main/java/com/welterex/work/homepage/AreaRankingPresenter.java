/*
 * Loads area performance rankings for a date type and sends the asynchronous reply to the view.
 * The presenter passes itself to the API as the callback, so each reply arrives in one of the four
 * callback methods below. Each of those methods forwards the result or message to the matching
 * list-view method. No loading indicator is shown or hidden here.
 */
package com.welterex.work.homepage;

import com.welterex.work.data.model.AreaYJRankingListModel;
import com.welterex.work.api.main.AreaYjRankingApi;
import com.welterex.work.api.main.AreaYjRankingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.List;

/**
 *@description:按时间查询片区业绩排名
 */
public class AreaRankingPresenter implements ObjectCallback<List<AreaYJRankingListModel>>, AreaRankingAction {
    private AreaRankingView view;
    private AreaYjRankingApi api;

    public AreaRankingPresenter(AreaRankingView view) {
        this.view = view;
        this.api = new AreaYjRankingApiImpl();
    }

    @Override
    public void loadAreaRanking(String dateType) {
        // The date type is passed through unchanged, and this presenter is the callback, so the
        // reply lands in onSuccess, onFailure, onNoNetwork or onUnauthorized.
        api.loadAreaYjRanking(this, dateType);
    }

    @Override
    public void onSuccess(List<AreaYJRankingListModel> result) {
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
