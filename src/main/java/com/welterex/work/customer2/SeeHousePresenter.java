/*
 * Loads the see-house list for given filter params and passes each outcome to a generic data view
 * unchanged. The lifecycle transformer is given to the API once, at construction, so every later
 * filter call uses it.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.customer.SeeHouseApi;
import com.welterex.work.customer.SeeHouseApiImpl;
import com.welterex.work.data.model.SeeHouseModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class SeeHousePresenter implements ObjectCallback<SeeHouseModel>, CustomerFilterContract {

    private GenericDataView<SeeHouseModel> view;
    private SeeHouseApi api;

    public SeeHousePresenter(LifecycleTransformer<String> lifecycle, GenericDataView<SeeHouseModel> view) {
        this.view = view;

        api = new SeeHouseApiImpl(lifecycle);
    }

    @Override
    public void filter(Map<String, Object> params) {
        // Each call sends a new request with the params as given, and no loading state is shown.
        api.getSeeHouseList(params, this);
    }

    @Override
    public void onSuccess(SeeHouseModel seeHouse) {
        view.showData(seeHouse);
    }

    @Override
    public void onFailure(String error) {
        view.showDataError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
