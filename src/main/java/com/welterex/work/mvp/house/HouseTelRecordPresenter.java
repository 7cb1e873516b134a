/*
 * Loads pages of the look-up and call records of a house's landlord numbers: requestData passes
 * the caller's params to HouseTelRecordApi with this object as callback, and each outcome is
 * forwarded unchanged to the view. The LifecycleTransformer is only handed to the api
 * implementation.
 */
package com.welterex.work.mvp.house;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.welterex.work.api.house.HouseTelRecordApi;
import com.welterex.work.api.house.HouseTelRecordApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseTelRecordModel;

import java.util.Map;

/**
 * Loads who looked up or called a house's landlord numbers (api/House/LookTelRecord/GetList).
 */
public class HouseTelRecordPresenter implements ObjectCallback<HouseTelRecordModel>, HouseTelRecordContract {

    private final HouseTelRecordView view;
    private final HouseTelRecordApi api;

    public HouseTelRecordPresenter(LifecycleTransformer<String> lifecycle, HouseTelRecordView view) {
        this.view = view;
        this.api = new HouseTelRecordApiImpl(lifecycle);
    }

    @Override
    public void requestData(Map<String, Object> params) {
        api.getHouseTelRecordList(params, this);
    }

    @Override
    public void onSuccess(HouseTelRecordModel page) {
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
