/*
 * Submits a money confirmation record and reports the result. Loading is shown before the request
 * and hidden in every outcome except unauthorized. A positive code calls onSubmitted before the
 * success toast with the server's message; otherwise that message shows as an error toast.
 */
package com.welterex.work.customer2;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.customer.ConfirmMoneyRecordApi;
import com.welterex.work.customer.ConfirmMoneyRecordApiImpl;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public class CustomerParamsPresenter implements ObjectCallback<BaseModel<String>>, CustomerParamsActionListener {

    private ConfirmMoneyRecordApi model;
    private CustomerParamsView view;

    public CustomerParamsPresenter(CustomerParamsView view) {
        this.view = view;

        model = new ConfirmMoneyRecordApiImpl();
    }

    @Override
    public void submit(Map<String, Object> params) {
        view.showLoading();
        // The params map goes to the API unchanged; this presenter adds no keys.
        model.insertConfirmMoneyRecord(params, this);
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
