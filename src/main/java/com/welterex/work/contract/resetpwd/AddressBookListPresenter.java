/*
 * Forwards a parameter map to the employee search API and passes itself as the callback, so every
 * result comes back through its four overrides. Each outcome goes to the view. Success shows the
 * data and failure shows a data error. No network shows the no-network state, and unauthorized
 * shows a general error. The search API is created in the constructor and kept for the presenter's
 * lifetime.
 */
package com.welterex.work.contract.resetpwd;

import com.welterex.work.employee.EmployeeSearchApi;
import com.welterex.work.employee.EmployeeSearchApiImpl;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class AddressBookListPresenter implements ObjectCallback<AddressBookModel>, AddressBookListContract {
    private AddressBookListView view;
    private EmployeeSearchApi useCase;

    public AddressBookListPresenter(AddressBookListView view) {
        this.view = view;
        useCase = new EmployeeSearchApiImpl();
    }

    @Override
    public void loadAddressBookList(Map<String, Object> params) {
        useCase.search(params, this);
    }

    @Override
    public void onSuccess(AddressBookModel data) {
        view.showData(data);
    }

    @Override
    public void onFailure(String message) {
        view.showDataError(message);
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
