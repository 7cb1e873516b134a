/*
 * View contract that gets the employee commission list through the shared data callback methods.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.data.model.EmployeeCommissionListModel;
import com.welterex.work.base.DataCallback;

public interface EmployeeCommissionView extends DataCallback<EmployeeCommissionListModel> {
}
