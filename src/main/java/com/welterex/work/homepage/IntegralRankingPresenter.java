/*
 * Loads the points ranking list and forwards the asynchronous reply to the list view. The
 * presenter is its own API callback. Success goes to showList, failure to showListError, no
 * network to showNoNetwork, and unauthorized passes the token to showError. No loading indicator
 * is used.
 */
package com.welterex.work.homepage;

import com.welterex.work.data.model.IntegralRankingListModel;
import com.welterex.work.api.main.IntegralRankingApi;
import com.welterex.work.api.main.IntegralRankingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.List;

/**
 *@description:查询积分排名
 */
public class IntegralRankingPresenter implements ObjectCallback<List<IntegralRankingListModel>>, IntegralRankingAction {
    private IntegralRankingView view;
    private IntegralRankingApi api;

    public IntegralRankingPresenter(IntegralRankingView view) {
        this.view = view;
        this.api = new IntegralRankingApiImpl();
    }

    @Override
    public void loadIntegralRanking() {
        // No parameters are sent; the reply returns through this presenter's callback methods.
        this.api.getIntegralRankingList(this);
    }

    @Override
    public void onSuccess(List<IntegralRankingListModel> result) {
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
