/*
 * Loads a page of new house dynamics through NewHouseApi and forwards the result to a
 * NewHouseDynamicView. No loading indicator is used. Each callback maps one outcome onto one
 * DataCallback method: the model to showData, a failure message to showDataError, no network to
 * showNoNetwork and unauthorized to showError.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.newhouse.NewHouseApi;
import com.welterex.work.newhouse.NewHouseApiImpl;
import com.welterex.work.data.model.NewHouseDynamicListModel;
import com.welterex.work.base.ObjectCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class NewHouseDynamicPresenterImpl implements ObjectCallback<NewHouseDynamicListModel>, NewHouseDynamicPresenter {

    private NewHouseDynamicView view;
    private NewHouseApi model;

    public NewHouseDynamicPresenterImpl(NewHouseDynamicView view) {
        this.view = view;
        this.model = new NewHouseApiImpl();
    }

    @Override
    public void loadDynamicList(LifecycleTransformer<String> lifecycle, Map<String, Object> map) {

        // The result comes back through this object's onSuccess, onFailure, onNoNetwork or
        // onUnauthorized.
        model.getNewHouseDynamicList(lifecycle, map, this);

    }

    @Override
    public void onSuccess(NewHouseDynamicListModel model) {
        // The model is forwarded as received, with no status code checked here.
        this.view.showData(model);
    }

    @Override
    public void onFailure(String msg) {
        this.view.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        this.view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String msg) {
        this.view.showError(msg);
    }
}
