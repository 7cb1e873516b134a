/*
 * Loads attendance records for a filter map and shows them on the view. The presenter passes
 * itself to the attendance service as the callback, so it receives the reply. loadApprovalList
 * shows loading, and each callback hides loading first. Then it shows the records, calls showError
 * if unauthorized, or shows an error toast for failure or no network.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AttendanceRecordListModel;
import com.welterex.work.employee2.AttendanceService;
import com.welterex.work.employee2.AttendanceServiceImpl;

import java.util.List;
import java.util.Map;

/**
 * Impl of {@link ApprovalListPresenter}
 *
 * @see AttendanceRecordView
 */

public class AttendanceRecordPresenterImpl implements ObjectCallback<List<AttendanceRecordListModel>>,
        ApprovalListPresenter {

    private AttendanceRecordView view;
    private AttendanceService model;

    public AttendanceRecordPresenterImpl(AttendanceRecordView view) {
        this.view = view;
        model = new AttendanceServiceImpl();
    }

    @Override
    public void loadApprovalList(Map<String, Object> map) {
        view.showLoading();
        // Passing this means the reply arrives in the callback methods below.
        model.listAttendance(map, this);
    }

    @Override
    public void onSuccess(List<AttendanceRecordListModel> attendanceRecordListModels) {
        view.hideLoading();
        // The list is handed over as received, with no null or empty check.
        view.showAttendanceRecords(attendanceRecordListModels);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }

}
