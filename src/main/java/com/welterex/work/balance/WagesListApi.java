/*
 * Declares one query that sends a caller-built map and answers with an EmployeeWagesListModel.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmployeeWagesListModel;

import java.util.Map;

public interface WagesListApi {
    void getWagesList(Map<String, Object> map, ObjectCallback<EmployeeWagesListModel> callback);
}
