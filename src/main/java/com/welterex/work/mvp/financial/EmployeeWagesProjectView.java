/*
 * List view contract that gets per-project wages entries through the shared list data callback
 * methods.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.data.model.EmployeeWagesProjectDetailModel;
import com.welterex.work.base.ListDataCallback;

public interface EmployeeWagesProjectView extends ListDataCallback<EmployeeWagesProjectDetailModel> {
}
