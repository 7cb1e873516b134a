/*
 * Loads tax guiding prices through TaxPriceApi and passes the model or the failure to a
 * TaxGuidingPriceView. loadTaxPrices registers this object as the callback, and each callback
 * forwards one outcome to one DataCallback method, with no loading indicator or code check.
 */
package com.welterex.work.management;

import com.welterex.work.platform.TaxPriceApi;
import com.welterex.work.platform.TaxPriceApiImpl;
import com.welterex.work.data.model.TaxGuidingPriceModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class TaxGuidingPricePresenterImpl implements ObjectCallback<TaxGuidingPriceModel>, TaxGuidingPricePresenter {

    private TaxGuidingPriceView view;
    private TaxPriceApi service;

    public TaxGuidingPricePresenterImpl(TaxGuidingPriceView view) {
        this.view = view;
        service = new TaxPriceApiImpl();
    }

    @Override
    public void loadTaxPrices(Map<String, Object> map) {

        service.loadTaxGuidingPrice(map, this);

    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }

    @Override
    public void onSuccess(TaxGuidingPriceModel model) {
        // The model is forwarded as received, without inspecting any status code.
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
