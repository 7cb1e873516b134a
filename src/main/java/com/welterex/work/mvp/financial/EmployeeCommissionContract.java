/*
 * Entry point that loads employee commissions from a parameter map.
 */
package com.welterex.work.mvp.financial;

import java.util.Map;

public interface EmployeeCommissionContract {
    void loadCommissions(Map<String, Object> params);
}
