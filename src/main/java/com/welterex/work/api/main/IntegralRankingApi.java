/*
 * Declares fetching the integral ranking list, with no arguments, through a typed callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.IntegralRankingListModel;

import java.util.List;

public interface IntegralRankingApi {
    void getIntegralRankingList(ObjectCallback<List<IntegralRankingListModel>> callback);
}
