/*
 * Loading and toast view for attendance; showAttendanceRecords receives the list exactly as the
 * presenter got it from the attendance service.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.AttendanceRecordListModel;

import java.util.List;

/**
 * View to show attendance records
 *
 * @see ApprovalListPresenter
 */

public interface AttendanceRecordView extends LoadingView,
        ToastView {

    void showAttendanceRecords(List<AttendanceRecordListModel> attendanceRecordListModels);
}
