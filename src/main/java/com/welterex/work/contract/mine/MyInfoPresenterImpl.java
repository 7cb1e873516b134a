/*
 * Loads MyInfoModel data for a MyInfoView with this presenter as the callback. Results go to
 * showMyInfo; no-network and failures appear as toasts rather than list error states, and no
 * loading indicator is shown or hidden.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MyInfoModel;
import com.welterex.work.employee2.EmployeeInfoRepo;
import com.welterex.work.employee2.MyInfoService;

public class MyInfoPresenterImpl implements ObjectCallback<MyInfoModel>, MyInfoPresenter {
    private MyInfoView view;
    private MyInfoService repository;

    public MyInfoPresenterImpl(MyInfoView view) {
        this.view = view;
        // The repository is the concrete EmployeeInfoRepo held behind the MyInfoService type.
        repository = new EmployeeInfoRepo();
    }

    @Override
    public void loadMyInfo() {
        repository.getMyInfo(this);
    }

    @Override
    public void onSuccess(MyInfoModel model) {
        view.showMyInfo(model);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onFailure(String error) {
        view.showErrorToast(error);
    }
}
