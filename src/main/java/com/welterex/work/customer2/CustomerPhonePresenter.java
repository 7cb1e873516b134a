/*
 * Posts customer parameters through the customer post API and reports the result to a view
 * contract. Loading shows before the request and is hidden on success, failure and no network;
 * unauthorized only shows the error. A positive code calls onSubmitted, then the success toast
 * with the server's message; otherwise that message shows as an error toast.
 */
package com.welterex.work.customer2;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.customer.CustomerPostApi;
import com.welterex.work.customer.CustomerPostApiImpl;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public class CustomerPhonePresenter implements ObjectCallback<BaseModel<String>>, CustomerPhoneActionListener {

    private CustomerPostApi model;
    private CustomerPhoneViewContract view;

    public CustomerPhonePresenter(CustomerPhoneViewContract view) {
        this.view = view;

        model = new CustomerPostApiImpl();
    }

    @Override
    public void submit(Map<String, Object> params) {
        view.showLoading();
        model.postCustomer(params, this);
    }

    @Override
    public void onSuccess(BaseModel<String> result) {
        view.hideLoading();
        if (result.getCode() > 0) {
            view.onSubmitted();
            view.showSuccessToast(result.getMsg());
        } else {
            view.showErrorToast(result.getMsg());
        }
    }

    @Override
    public void onFailure(String error) {
        view.hideLoading();
        view.showErrorToast(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
