/*
 * Loads store performance rankings for a date type and forwards the asynchronous reply to the list
 * view. The presenter passes itself as the API callback. Success goes to showList, failure to
 * showListError, no network to showNoNetwork, and unauthorized passes the token to showError. No
 * loading indicator is involved.
 */
package com.welterex.work.homepage;

import com.welterex.work.data.model.StoreYJRankingListModel;
import com.welterex.work.api.main.StoreYjRankingApi;
import com.welterex.work.api.main.StoreYjRankingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.List;

/**
 *@description:查询门店排名
 */
public class StoreRankingPresenter implements ObjectCallback<List<StoreYJRankingListModel>>, StoreRankingAction {
    private StoreRankingView view;
    private StoreYjRankingApi api;

    public StoreRankingPresenter(StoreRankingView view) {
        this.view = view;
        this.api = new StoreYjRankingApiImpl();
    }

    @Override
    public void loadStoreRanking(String dateType) {
        // The date type is passed through unchanged to the API.
        api.loadStoreYjRanking(this, dateType);
    }

    @Override
    public void onSuccess(List<StoreYJRankingListModel> result) {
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
