package com.welterex.work.mvp.financial;

import com.trello.rxlifecycle2.a_2;

/**
 * Loads one wages record's detail, tied to the given lifecycle.
 */
public interface EmployeeWagesDetailContract {
    void loadWagesDetail(a_2<String> lifecycle, String wagesId);
}
