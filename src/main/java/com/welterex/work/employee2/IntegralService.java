/*
 * Declares one call that lists integral log entries for the given parameters through an
 * ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.IntegralListModel;

import java.util.Map;

public interface IntegralService {
    void listIntegralLog(Map<String, Object> requestParams, ObjectCallback<IntegralListModel> callback);
}
