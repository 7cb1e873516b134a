/*
 * Declares the request that loads the points ranking list.
 */
package com.welterex.work.homepage;

/**
 *@description: 获取积分排名
 */
public interface IntegralRankingAction {
    void loadIntegralRanking();
}
