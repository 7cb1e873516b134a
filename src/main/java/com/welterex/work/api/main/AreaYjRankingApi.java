/*
 * Declares loading the area ranking list, filtered by a code that the implementation sends as
 * bill_class.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AreaYJRankingListModel;

import java.util.List;

public interface AreaYjRankingApi {
    void loadAreaYjRanking(ObjectCallback<List<AreaYJRankingListModel>> callback, String callingCode);
}
