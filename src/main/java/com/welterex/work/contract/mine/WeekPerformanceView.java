/*
 * List view contract for WeekTransactionPerformanceListModel items, with no added methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ListDataCallback;
import com.welterex.work.data.model.WeekTransactionPerformanceListModel;

public interface WeekPerformanceView extends ListDataCallback<WeekTransactionPerformanceListModel> {
}
