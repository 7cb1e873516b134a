/*
 * Contract for loading an OrgReport from a parameter map.
 */
package com.welterex.work.contract.mine;

import java.util.Map;

public interface OrgReportPresenter {
    void loadOrgReport(Map<String, Object> params);
}
