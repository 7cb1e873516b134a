/*
 * Declares one query that sends a caller-built map and answers with an
 * EmployeeCommissionListModel.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmployeeCommissionListModel;

import java.util.Map;

public interface CommissionListApi {
    void getCommissionList(Map<String, Object> map, ObjectCallback<EmployeeCommissionListModel> callback);
}
