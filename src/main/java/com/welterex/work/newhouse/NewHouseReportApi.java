/*
 * Defines the contract for loading a NewHouseReportListModel from caller-supplied parameters,
 * without a lifecycle argument.
 */
package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseReportListModel;

import java.util.Map;

public interface NewHouseReportApi {
    void getNewHouseReportList(Map<String, Object> pars, ObjectCallback<NewHouseReportListModel> callback);
}
