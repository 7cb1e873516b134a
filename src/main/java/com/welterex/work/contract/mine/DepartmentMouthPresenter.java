package com.welterex.work.contract.mine;

/**
 * Presenter To show department mouth data
 *
 * @see DepartmentMouthView
 */

public interface DepartmentMouthPresenter {
    /**
     * Starts the fetch. The outcome is reported through DepartmentMouthView.
     */
    void loadDepartmentMouth();
}
