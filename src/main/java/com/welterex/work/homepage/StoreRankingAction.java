/*
 * Declares the request that loads store rankings for a given date type.
 */
package com.welterex.work.homepage;

/**
 *@description:调取服务器接口获取门店排名
 */
public interface StoreRankingAction {

    void loadStoreRanking(String dateType);
}
