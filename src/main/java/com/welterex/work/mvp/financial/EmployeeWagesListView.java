/*
 * View contract that gets the employee wages list through the shared data callback methods.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.data.model.EmployeeWagesListModel;
import com.welterex.work.base.DataCallback;

public interface EmployeeWagesListView extends DataCallback<EmployeeWagesListModel> {
}
