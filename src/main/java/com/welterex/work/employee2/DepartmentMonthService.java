/*
 * Declares one parameterless call returning a DepartmentMouthModel through an ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.DepartmentMouthModel;

public interface DepartmentMonthService {
    void getDepartmentMouthDat(ObjectCallback<DepartmentMouthModel> callback);
}
