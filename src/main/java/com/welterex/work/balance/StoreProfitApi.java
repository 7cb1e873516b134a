/*
 * Declares one query that sends a caller-built map and answers with a StoreProfitListModel.
 */
package com.welterex.work.balance;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.StoreProfitListModel;

import java.util.Map;

public interface StoreProfitApi {
    void getStoreProfitList(Map<String, Object> map, ObjectCallback<StoreProfitListModel> callback);
}
