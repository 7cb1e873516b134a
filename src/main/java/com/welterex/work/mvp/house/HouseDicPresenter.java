/*
 * Runs an estate keyword search: searchHouseDic shows the view's loading state and passes itself
 * as the callback to HouseDicApi, and each of the four callback outcomes first hides that loading
 * state. A success hands the list to the view; failure, no network and unauthorized all end as a
 * plain message, the no-network one read from the no_network string resource.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseDicApi;
import com.welterex.work.api.house.HouseDicApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseDicModel;

import java.util.List;

/**
 * Looks up estates by keyword (api/systems/HouseDic/GetListByKeyWord/).
 */
public class HouseDicPresenter implements ObjectCallback<List<HouseDicModel>>, HouseDicContract {

    private final HouseDicView view;
    private final HouseDicApi api;

    public HouseDicPresenter(HouseDicView view) {
        this.view = view;
        this.api = new HouseDicApiImpl();
    }

    @Override
    public void searchHouseDic(String keyword) {
        view.showLoading();
        api.getHouseDicByKeyword(keyword, this);
    }

    @Override
    public void onSuccess(List<HouseDicModel> dics) {
        view.hideLoading();
        view.showHouseDics(dics);
    }

    @Override
    public void onFailure(String error) {
        view.hideLoading();
        view.showMessage(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showMessage(App.getContext().getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String error) {
        view.hideLoading();
        view.showMessage(error);
    }
}
