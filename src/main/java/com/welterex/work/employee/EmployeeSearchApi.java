/*
 * Declares one employee search that takes a caller-built map and answers with an AddressBookModel.
 */
package com.welterex.work.employee;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AddressBookModel;

import java.util.Map;

public interface EmployeeSearchApi {
    void search(Map<String, Object> map, ObjectCallback<AddressBookModel> callback);
}
