/*
 * Entry point that loads per-project wages for one wages id and month.
 */
package com.welterex.work.mvp.financial;

public interface EmployeeWagesProjectContract {
    void loadProjectWages(String wagesId, String month);
}
