/*
 * Entry point that loads the employee wages list from a parameter map.
 */
package com.welterex.work.mvp.financial;

import java.util.Map;

public interface EmployeeWagesListContract {
    void loadWagesList(Map<String, Object> params);
}
