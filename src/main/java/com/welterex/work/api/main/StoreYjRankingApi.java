/*
 * Declares loading the store ranking list for a given code, delivered through a callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.StoreYJRankingListModel;

import java.util.List;

public interface StoreYjRankingApi {
    void loadStoreYjRanking(ObjectCallback<List<StoreYJRankingListModel>> callback, String callingCode);
}
