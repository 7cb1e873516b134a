/*
 * Entry point that loads one wages record by id, tied to a lifecycle transformer.
 */
package com.welterex.work.mvp.financial;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface EmployeeWagesDetailContract {
    void loadWagesDetail(LifecycleTransformer<String> lifecycle, String wagesId);
}
