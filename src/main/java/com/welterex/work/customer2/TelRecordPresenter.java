/*
 * Loads a customer's call records. It passes a lifecycle transformer, the parameter map and itself
 * as the callback to the call record API. Each outcome goes to the view: the data, a data error,
 * the no-network state, or a general error when unauthorized. The transformer is handed to the API
 * unchanged. With RxLifecycle, such a transformer binds a stream to a component's lifecycle.
 */
package com.welterex.work.customer2;

import com.welterex.work.customer.CustomerTelRecordApi;
import com.welterex.work.customer.CustomerTelRecordApiImpl;
import com.welterex.work.data.model.CustomerTelRecordModel;
import com.welterex.work.base.ObjectCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class TelRecordPresenter implements ObjectCallback<CustomerTelRecordModel>, TelRecordPresenterContract {

    private CustomerTelRecordView view;
    private CustomerTelRecordApi useCase;

    public TelRecordPresenter(CustomerTelRecordView view) {
        this.view = view;
        useCase = new CustomerTelRecordApiImpl();
    }

    @Override
    public void loadTelRecords(LifecycleTransformer<String> lifecycle, Map<String, Object> params) {
        useCase.getCustomerTelRecords(lifecycle, params, this);
    }

    @Override
    public void onSuccess(CustomerTelRecordModel data) {
        view.showData(data);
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
