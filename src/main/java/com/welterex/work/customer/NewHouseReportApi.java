/*
 * Declares one call that submits a report as a parameter map and answers with BaseModel<String>.
 */
package com.welterex.work.customer;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface NewHouseReportApi {
    void insertNewHouseReport(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback);
}
