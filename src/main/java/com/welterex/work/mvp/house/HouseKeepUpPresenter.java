/*
 * Loads pages of a house's follow-up records: submitParams sends the caller's params to
 * HouseFollowListApi with this object as callback, and each outcome is forwarded unchanged to the
 * DataCallback view. The LifecycleTransformer is only handed to the api implementation. No page
 * state is kept here, so which page is fetched depends wholly on the params.
 */
package com.welterex.work.mvp.house;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.welterex.work.api.house.HouseFollowListApi;
import com.welterex.work.api.house.HouseFollowListApiImpl;
import com.welterex.work.base.DataCallback;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseKeepUpModel;

import java.util.Map;

/**
 * Loads a house's follow-up records (api/House/HouseFollow/GetList) page by page; follow_type in the
 * params picks follow-ups or the lifecycle.
 */
public class HouseKeepUpPresenter implements ObjectCallback<HouseKeepUpModel>, ParamsCallback {

    private final DataCallback<HouseKeepUpModel> view;
    private final HouseFollowListApi api;

    public HouseKeepUpPresenter(LifecycleTransformer<String> lifecycle, DataCallback<HouseKeepUpModel> view) {
        this.view = view;
        this.api = new HouseFollowListApiImpl(lifecycle);
    }

    @Override
    public void submitParams(Map<String, Object> params) {
        api.getHouseFollowList(params, this);
    }

    @Override
    public void onSuccess(HouseKeepUpModel page) {
        view.showData(page);
    }

    @Override
    public void onFailure(String error) {
        view.showDataError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    /**
     * An unauthorized answer goes to showError, not showDataError.
     */
    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
