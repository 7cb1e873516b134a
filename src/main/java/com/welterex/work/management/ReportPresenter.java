/*
 * Contract for loading report platforms and a report list from a query map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface ReportPresenter {
    void loadPlatforms();

    void loadReports(Map<String, Object> map);
}
