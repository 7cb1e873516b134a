/*
 * Sends a parameter map to the store profit API, with the presenter as its callback. Each outcome
 * is relayed to the view. Success shows the profit list model and failure shows a data error. No
 * network shows the no-network state, and unauthorized shows a general error. No loading indicator
 * is involved.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.balance.StoreProfitApi;
import com.welterex.work.balance.StoreProfitApiImpl;
import com.welterex.work.data.model.StoreProfitListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class StoreProfitPresenter implements ObjectCallback<StoreProfitListModel>, StoreProfitContract {

    private StoreProfitView view;
    private StoreProfitApi useCase;

    public StoreProfitPresenter(StoreProfitView view) {
        this.view = view;
        useCase = new StoreProfitApiImpl();
    }

    @Override
    public void loadStoreProfit(Map<String, Object> params) {
        useCase.getStoreProfitList(params, this);
    }

    @Override
    public void onUnauthorized(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(StoreProfitListModel data) {
        view.showData(data);
    }

    @Override
    public void onFailure(String message) {
        view.showDataError(message);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }
}
