/*
 * Fetches one department-month model and shows it on the view. The presenter passes itself to the
 * department month service as the callback. loadDepartmentMouth shows loading first, and every
 * callback hides it before reporting. Success passes the model on unchanged; unauthorized calls
 * showError, and failure or no network give an error toast.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.DepartmentMouthModel;
import com.welterex.work.employee2.DepartmentMonthService;
import com.welterex.work.employee2.DepartmentMonthServiceImpl;

/**
 * Impl of {@link DepartmentMouthPresenter}
 *
 * @see DepartmentMouthView
 */

public class DepartmentMouthPresenterImpl implements ObjectCallback<DepartmentMouthModel>,
        DepartmentMouthPresenter {

    private DepartmentMouthView view;
    private DepartmentMonthService model;

    public DepartmentMouthPresenterImpl(DepartmentMouthView view) {
        this.view = view;
        model = new DepartmentMonthServiceImpl();
    }

    @Override
    public void loadDepartmentMouth() {
        view.showLoading();
        // Takes no parameters; the service decides what data to return, and the reply comes back
        // to the methods below.
        model.getDepartmentMouthDat(this);
    }

    @Override
    public void onSuccess(DepartmentMouthModel departmentMouthModel) {
        view.hideLoading();
        view.showDepartmentMouth(departmentMouthModel);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }
}
