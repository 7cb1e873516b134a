/*
 * Loads a house's pictures for the picture tab: getHousePics shows the loading state and passes
 * this object to HousePicApi as callback. Every outcome hides loading first; a success switches
 * the view to content before handing over the list, while failure, no network and unauthorized all
 * land in showError, the no-network case with the no_network string.
 */
package com.welterex.work.mvp.house;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HousePicApi;
import com.welterex.work.api.house.HousePicApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HousePicModel;

import java.util.List;

/**
 * Loads a house's pictures (api/House/House/GetHouseImgListMobile) for the picture tab.
 */
public class HousePicPresenter implements ObjectCallback<List<HousePicModel>>, HousePicContract {

    private final HousePicView<List<HousePicModel>> view;
    private final HousePicApi api;

    public HousePicPresenter(LifecycleTransformer<String> lifecycle, HousePicView<List<HousePicModel>> view) {
        this.view = view;
        this.api = new HousePicApiImpl(lifecycle);
    }

    @Override
    public void getHousePics(String houseId) {
        view.showLoading();
        api.loadHousePics(houseId, this);
    }

    @Override
    public void onSuccess(List<HousePicModel> pics) {
        view.hideLoading();
        // showContent comes before showPics so the content area is visible when the pictures
        // arrive; the failure paths never call it.
        view.showContent();
        view.showPics(pics);
    }

    @Override
    public void onFailure(String error) {
        view.hideLoading();
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showError(App.getContext().getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String error) {
        view.hideLoading();
        view.showError(error);
    }
}
