/*
 * Sends a reply to a report through ReportApi and turns the outcome into calls on an ActionView.
 * submitAction shows the loading indicator and passes this object as the callback, so one of the
 * four callback methods below ends each request.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.platform.ReportApi;
import com.welterex.work.platform.ReportApiImpl;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;

public class ActionPresenterImpl implements ObjectCallback<BaseModel<String>>, ActionPresenter {

    private ActionView view;
    private ReportApi service;

    public ActionPresenterImpl(ActionView view) {
        this.view = view;
        service = new ReportApiImpl();
    }

    @Override
    public void submitAction(String id, String content) {

        view.showLoading();

        // The id and content go to the service unchanged; the result arrives in onSuccess or one
        // of the error callbacks.
        service.saveReportReply(id,content,this);

    }

    @Override
    public void onSuccess(BaseModel<String> model) {
        view.hideLoading();
        // A positive code means the reply was accepted and onActionSuccess runs before the success
        // toast; zero or a negative code shows the message as an error toast.
        if(model.getCode()>0){
            view.onActionSuccess();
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
