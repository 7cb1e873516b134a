/*
 * Contract for loading ranking list data from a query map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface RankingListPresenter {
    void loadRankings(Map<String, Object> map);
}
