/*
 * Loads pages of a house's call recordings: getRecordingList passes the caller's params to
 * HouseSoundRecordApi with this object as callback, and each outcome is forwarded unchanged to the
 * view. The LifecycleTransformer is only handed to the api implementation, and which page comes
 * back depends wholly on the params.
 */
package com.welterex.work.mvp.house;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.welterex.work.api.house.HouseSoundRecordApi;
import com.welterex.work.api.house.HouseSoundRecordApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseSoundRecordingModel;

import java.util.Map;

/**
 * Loads a house's call recordings (api/House/HouseTel/GetRecordList) page by page.
 */
public class HouseSoundRecordingPresenter implements ObjectCallback<HouseSoundRecordingModel>, HouseSoundRecordingContract {

    private final HouseSoundRecordingView view;
    private final HouseSoundRecordApi api;

    public HouseSoundRecordingPresenter(LifecycleTransformer<String> lifecycle, HouseSoundRecordingView view) {
        this.view = view;
        this.api = new HouseSoundRecordApiImpl(lifecycle);
    }

    @Override
    public void getRecordingList(Map<String, Object> params) {
        api.getRecordList(params, this);
    }

    @Override
    public void onSuccess(HouseSoundRecordingModel page) {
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
