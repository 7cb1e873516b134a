/*
 * Loads the house viewing list through SeeHouseApi and forwards it to a NewHouseSeeHouseView.
 * loadSeeHouseList registers this object as the callback. Each callback maps one outcome onto one
 * DataCallback method, with no loading indicator.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.newhouse.SeeHouseApi;
import com.welterex.work.newhouse.SeeHouseApiImpl;
import com.welterex.work.data.model.NewHouseSeeHouseModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class NewHouseSeeHousePresenterImpl implements ObjectCallback<NewHouseSeeHouseModel>, NewHouseSeeHousePresenter {

    private NewHouseSeeHouseView view;
    private SeeHouseApi model;

    public NewHouseSeeHousePresenterImpl(NewHouseSeeHouseView view) {
        this.view = view;
        this.model = new SeeHouseApiImpl();
    }

    @Override
    public void loadSeeHouseList(Map<String, Object> map) {
        this.model.getSeeHouseList(map, this);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }

    @Override
    public void onSuccess(NewHouseSeeHouseModel model) {
        // The model is forwarded as received, without a status code check.
        view.showData(model);
    }

    @Override
    public void onFailure(String msg) {
        view.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }
}
