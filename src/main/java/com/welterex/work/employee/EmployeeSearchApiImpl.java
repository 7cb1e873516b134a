/*
 * Searches employees by adding a fixed command entry to the caller's map and sending it to a
 * shared Get path, then relays the result and each other outcome to the caller's callback.
 */
package com.welterex.work.employee;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class EmployeeSearchApiImpl implements EmployeeSearchApi {
    @Override
    public void search(Map<String, Object> map, ObjectCallback<AddressBookModel> callback) {
        // This changes the caller's own map. Any existing command entry is overwritten and the new
        // one stays after the call; an immutable map throws UnsupportedOperationException here,
        // and a null map throws NullPointerException.
        map.put("command", "employee_search");
        ApiClient.getInstance().request("api/Data/Data/Get/", map, new ApiClient.ObjectCallback<AddressBookModel>() {
            @Override
            public void onSuccess(AddressBookModel addressBookModel) {
                callback.onSuccess(addressBookModel);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }
}
