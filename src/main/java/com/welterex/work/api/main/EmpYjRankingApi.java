/*
 * Declares loading the employee ranking list for a given code, delivered through a callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmpYJRankingListModel;

import java.util.List;

public interface EmpYjRankingApi {
    void loadEmpYjRanking(ObjectCallback<List<EmpYJRankingListModel>> callback, String callingCode);
}
