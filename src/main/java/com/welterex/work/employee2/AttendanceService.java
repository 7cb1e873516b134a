/*
 * Declares one call that fetches attendance records for the given parameters as a list of record
 * models.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AttendanceRecordListModel;

import java.util.List;
import java.util.Map;

public interface AttendanceService {
    void listAttendance(Map<String, Object> requestParams, ObjectCallback<List<AttendanceRecordListModel>> callback);
}
