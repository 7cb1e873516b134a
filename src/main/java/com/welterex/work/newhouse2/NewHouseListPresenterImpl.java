/*
 * Loads the new house list through NewHouseListApi and hands the result to a NewHouseListView.
 * loadList passes the lifecycle transformer and this object as the callback. Each callback
 * forwards one outcome to one DataCallback method, and no loading indicator is shown.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.newhouse.NewHouseListApi;
import com.welterex.work.newhouse.NewHouseListApiImpl;
import com.welterex.work.data.model.NewHouseListModel;
import com.welterex.work.base.ObjectCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class NewHouseListPresenterImpl implements ObjectCallback<NewHouseListModel>, NewHouseListPresenter {

    private NewHouseListView view;
    private NewHouseListApi model;

    public NewHouseListPresenterImpl(NewHouseListView view) {
        this.view = view;
        this.model = new NewHouseListApiImpl();
    }

    @Override
    public void loadList(LifecycleTransformer<String> lifecycle, Map<String, Object> map) {

        // The response arrives later in onSuccess or one of the error callbacks.
        model.getNewHouseList(lifecycle, map, this);

    }

    @Override
    public void onSuccess(NewHouseListModel model) {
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
