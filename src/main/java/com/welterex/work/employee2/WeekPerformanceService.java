/*
 * Declares one parameterless call returning a list of weekly transaction performance models
 * through an ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.WeekTransactionPerformanceListModel;

import java.util.List;

public interface WeekPerformanceService
{
    void getWeekTransactionPerformanceList(ObjectCallback<List<WeekTransactionPerformanceListModel>> callback);
}
