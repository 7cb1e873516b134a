/*
 * Sends a parameter map to the new house report insert API and shows a loading indicator while the
 * request runs. Every callback hides the indicator first. A success with a positive code shows the
 * server message as a success toast and then calls the view's onSubmitted. A non-positive code, a
 * failure or no network shows an error toast, and unauthorized shows a general error.
 */
package com.welterex.work.customer2;

import com.welterex.work.R;
import com.welterex.work.customer.NewHouseReportApi;
import com.welterex.work.customer.NewHouseReportApiImpl;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class SimpleActionPresenter implements ObjectCallback<BaseModel<String>>, SimpleActionContract {

    private SimpleActionView view;
    private NewHouseReportApi useCase;

    public SimpleActionPresenter(SimpleActionView view) {
        this.view = view;
        useCase = new NewHouseReportApiImpl();
    }

    @Override
    public void submit(Map<String, Object> params) {

        // onSuccess hides this again.
        view.showLoading();

        useCase.insertNewHouseReport(params, this);
    }

    @Override
    public void onSuccess(BaseModel<String> value) {
        view.hideLoading();

        // onSubmitted runs only for codes above zero, and only after the success toast is shown.
        if (value.getCode() > 0) {
            view.showSuccessToast(value.getMsg());
            view.onSubmitted();
        } else {
            view.showErrorToast(value.getMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        view.showErrorToast(message);
    }

    @Override
    public void onUnauthorized(String message) {
        view.hideLoading();
        view.showError(message);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }
}
