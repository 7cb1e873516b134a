/*
 * Declares reading the employee configuration and saving it from a parameter map; the save answers
 * with a BaseModel of String.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmpConfigModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface EmployeeConfigService {
    void getEmpConfig(ObjectCallback<EmpConfigModel> callback);

    void saveEmpConfig(Map<String, Object> requestParams, ObjectCallback<BaseModel<String>> callback);
}
