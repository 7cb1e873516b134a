/*
 * Detail view contract that shows a single employee wages detail model.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.data.model.EmployeeWagesDetailModel;
import com.welterex.work.base.DetailView;

public interface EmployeeWagesDetailView extends DetailView<EmployeeWagesDetailModel> {
}
