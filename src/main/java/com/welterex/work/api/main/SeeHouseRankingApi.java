/*
 * Declares two ranking fetches that share one model type: a SeeHouse ranking list and a rent
 * SeeHouse ranking list.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseRankingModel;

import java.util.List;

public interface SeeHouseRankingApi {
    void getSeeHouseRankingList(ObjectCallback<List<SeeHouseRankingModel>> callback);

    void getRentSeeHouseRankingList(ObjectCallback<List<SeeHouseRankingModel>> callback);
}
