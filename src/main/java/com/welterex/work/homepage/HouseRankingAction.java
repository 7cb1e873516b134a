/*
 * Declares two requests for house rankings that share one result path.
 */
package com.welterex.work.homepage;

/**
 *@description:调取服务器接口获取房源排名
 */
public interface HouseRankingAction {

    void loadSeeHouseRanking();
    void loadRentSeeHouseRanking();
}
