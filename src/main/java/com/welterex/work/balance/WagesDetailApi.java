/*
 * Declares two wage queries: a detail fetch by id that takes an RxLifecycle transformer from the
 * caller, and a project detail fetch by id and type that returns a list.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmployeeWagesDetailModel;
import com.welterex.work.data.model.EmployeeWagesProjectDetailModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public interface WagesDetailApi {
    void getWagesDetail(LifecycleTransformer<String> lifecycleProvider, String id, ObjectCallback<EmployeeWagesDetailModel> callback);
    void getWagesProjectDetail(String id, String type, ObjectCallback<List<EmployeeWagesProjectDetailModel>> callback);
}
