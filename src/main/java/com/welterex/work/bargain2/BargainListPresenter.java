/*
 * Loads the bargain list through the bargain API and passes each outcome straight to the list
 * view: data, a server error, no network, or an unauthorized message. It shows no loading state of
 * its own.
 */
package com.welterex.work.bargain2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.bargain.BargainApi;
import com.welterex.work.bargain.BargainApiImpl;
import com.welterex.work.data.model.BargainListModel;

import java.util.Map;

public class BargainListPresenter implements BargainListActionListener, ObjectCallback<BargainListModel> {

    private BargainApi model;
    private BargainListView view;

    public BargainListPresenter(BargainListView view) {
        this.view = view;

        model = new BargainApiImpl();
    }

    @Override
    public void loadList(Map<String, Object> params) {
        // The map is passed on as given; this presenter adds no keys.
        model.getBargainList(params, this);
    }

    @Override
    public void onSuccess(BargainListModel bargainList) {
        view.showData(bargainList);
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
    public void onUnauthorized(String message) {
        view.showError(message);
    }
}
