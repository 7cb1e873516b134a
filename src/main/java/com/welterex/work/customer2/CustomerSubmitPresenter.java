/*
 * Inserts a follow-up through its API and reports the outcome to a phone view, without touching
 * the loading indicator. A positive code calls onSubmitted and then the success toast with the
 * server's message. Other codes, failures and no network each show an error toast.
 */
package com.welterex.work.customer2;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.customer.FollowUpApi;
import com.welterex.work.customer.FollowUpApiImpl;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public class CustomerSubmitPresenter implements ObjectCallback<BaseModel<String>>, ParamsActionListener {

    private FollowUpApi model;
    private CustomerPhoneView view;

    public CustomerSubmitPresenter(CustomerPhoneView view) {
        this.view = view;

        model = new FollowUpApiImpl();
    }

    @Override
    public void submit(Map<String, Object> params) {
        // No loading state is shown, so the view only hears back through the callbacks below.
        model.insertFollowUp(params, this);
    }

    @Override
    public void onSuccess(BaseModel<String> result) {
        if (result.getCode() > 0) {
            view.onSubmitted();
            view.showSuccessToast(result.getMsg());
        } else {
            view.showErrorToast(result.getMsg());
        }
    }

    @Override
    public void onFailure(String error) {
        view.showErrorToast(error);
    }

    @Override
    public void onNoNetwork() {
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
