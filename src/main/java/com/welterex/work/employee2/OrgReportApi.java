/*
 * Defines the contract for loading an OrgReportModel from a caller-built parameter map.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.OrgReportModel;

import java.util.Map;

public interface OrgReportApi {
    void loadOrgReport(Map<String, Object> pars, ObjectCallback<OrgReportModel> callback);
}
