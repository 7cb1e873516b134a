/*
 * Contract for loading weekly transaction performance, taking no parameters.
 */
package com.welterex.work.contract.mine;

public interface WeekPerformancePresenter {
    void loadWeekPerformance();
}
