/*
 * Loads one of two house ranking lists and forwards the reply to the list view. Both load methods
 * pass this presenter as the callback, so their results arrive in the same onSuccess and go to
 * showList. The view therefore cannot tell which request produced a given list. If both are
 * called, each reply is shown in the order the API returns it. No loading indicator is managed.
 */
package com.welterex.work.homepage;

import com.welterex.work.data.model.SeeHouseRankingModel;
import com.welterex.work.api.main.SeeHouseRankingApi;
import com.welterex.work.api.main.SeeHouseRankingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.List;

/**
 *@description:获取首页房源排名
 */
public class HouseRankingPresenter implements ObjectCallback<List<SeeHouseRankingModel>>, HouseRankingAction {
    private HouseRankingView view;
    private SeeHouseRankingApi api;

    public HouseRankingPresenter(HouseRankingView view) {
        this.view = view;
        this.api = new SeeHouseRankingApiImpl();
    }

    @Override
    public void loadSeeHouseRanking(){
        // The reply goes to showList through onSuccess below.
        this.api.getSeeHouseRankingList(this);
    }

    @Override
    public void loadRentSeeHouseRanking() {
        // Uses the same callback as loadSeeHouseRanking, so its results take the same path to the
        // view.
        this.api.getRentSeeHouseRankingList(this);
    }

    @Override
    public void onSuccess(List<SeeHouseRankingModel> result) {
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
