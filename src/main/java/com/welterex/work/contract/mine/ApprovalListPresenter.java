package com.welterex.work.contract.mine;

import java.util.Map;

/**
 * Presenter for {@link AttendanceRecordView}
 *
 * @see AttendanceRecordView
 */

public interface ApprovalListPresenter {

    /**
     * Starts loading the list with the given request parameters.
     */
    void loadApprovalList(Map<String, Object> map);
}
