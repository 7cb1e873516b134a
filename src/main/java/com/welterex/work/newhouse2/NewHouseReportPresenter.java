/*
 * Contract for loading a new house report list from a query map.
 */
package com.welterex.work.newhouse2;

import java.util.Map;

public interface NewHouseReportPresenter {
    void loadReportList(Map<String, Object> map);
}
