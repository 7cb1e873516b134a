/*
 * View that receives new house report list data through the DataCallback methods.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.data.model.NewHouseReportListModel;
import com.welterex.work.base.DataCallback;

public interface NewHouseReportView extends DataCallback<NewHouseReportListModel> {

}
