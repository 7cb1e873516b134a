/*
 * Loads pages of a house's key records: requestData passes the caller's params to HouseKeyListApi
 * with this object as callback, and each outcome is forwarded unchanged to the view. The
 * LifecycleTransformer is only handed to the api implementation, and paging lives entirely in the
 * params.
 */
package com.welterex.work.mvp.house;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.welterex.work.api.house.HouseKeyListApi;
import com.welterex.work.api.house.HouseKeyListApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseKeyModel;

import java.util.Map;

/**
 * Loads a house's key records (api/House/KeyList/GetList) page by page.
 */
public class HouseKeyPresenter implements ObjectCallback<HouseKeyModel>, HouseKeyContract {

    private final HouseKeyView<HouseKeyModel> view;
    private final HouseKeyListApi api;

    public HouseKeyPresenter(LifecycleTransformer<String> lifecycle, HouseKeyView<HouseKeyModel> view) {
        this.view = view;
        this.api = new HouseKeyListApiImpl(lifecycle);
    }

    @Override
    public void requestData(Map<String, Object> params) {
        api.getHouseKeyList(params, this);
    }

    @Override
    public void onSuccess(HouseKeyModel page) {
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
