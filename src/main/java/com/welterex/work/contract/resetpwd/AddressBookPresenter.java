/*
 * Sends a parameter map to the employee search API, with the presenter as its callback. Each
 * outcome is relayed to the view. Success shows the data and failure shows a data error. No
 * network shows the no-network state, and unauthorized shows a general error. The API instance is
 * built once in the constructor and reused on every load.
 */
package com.welterex.work.contract.resetpwd;

import com.welterex.work.employee.EmployeeSearchApi;
import com.welterex.work.employee.EmployeeSearchApiImpl;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class AddressBookPresenter implements ObjectCallback<AddressBookModel>, AddressBookContract {
    private AddressBookView view;
    private EmployeeSearchApi useCase;

    public AddressBookPresenter(AddressBookView view) {
        this.view = view;
        useCase = new EmployeeSearchApiImpl();
    }

    @Override
    public void loadAddressBook(Map<String, Object> params) {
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
