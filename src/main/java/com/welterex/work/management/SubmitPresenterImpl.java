/*
 * Saves report information through ReportApi.saveReportInfo and reports the outcome to a
 * SubmitView. submit shows the loading indicator and registers this object as the callback.
 * onSuccess tells accepted and rejected responses apart by code, and the other callbacks turn
 * failures into toasts or an error.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.platform.ReportApi;
import com.welterex.work.platform.ReportApiImpl;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class SubmitPresenterImpl implements ObjectCallback<BaseModel<String>>, SubmitPresenter {

    private SubmitView view;
    private ReportApi service;

    public SubmitPresenterImpl(SubmitView view) {
        this.view = view;
        service = new ReportApiImpl();
    }

    @Override
    public void submit(Map<String, Object> map) {

        view.showLoading();

        service.saveReportInfo(map,this);

    }

    @Override
    public void onSuccess(BaseModel<String> model) {
        view.hideLoading();
        // A positive code counts as accepted, and onSubmitSuccess runs before the success toast;
        // zero or a negative code shows the message as an error toast.
        if(model.getCode()>0){
            view.onSubmitSuccess();
            view.showSuccessToast(model.getMsg());
        }else{
            view.showErrorToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }
}
