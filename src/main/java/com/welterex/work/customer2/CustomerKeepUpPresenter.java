/*
 * Fetches the follow-up list through the keep-up API and passes each outcome to the view
 * unchanged: data, server error, no network or the unauthorized message. No loading indicator is
 * shown.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.customer.CustomerKeepUpApi;
import com.welterex.work.customer.CustomerKeepUpApiImpl;
import com.welterex.work.data.model.CustomerKeepUpModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class CustomerKeepUpPresenter implements ObjectCallback<CustomerKeepUpModel>, CustomerKeepUpActionListener {

    private CustomerKeepUpApi model;
    private CustomerKeepUpView view;

    public CustomerKeepUpPresenter(CustomerKeepUpView view) {
        this.view = view;

        model = new CustomerKeepUpApiImpl();
    }

    @Override
    public void loadKeepUp(LifecycleTransformer<String> lifecycle, Map<String, Object> params) {
        // The lifecycle transformer is handed to the API with the request, and params go through
        // as given.
        model.getFollowUpList(lifecycle, params, this);
    }

    @Override
    public void onSuccess(CustomerKeepUpModel keepUp) {
        view.showData(keepUp);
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
