/*
 * Declares the request that loads salesperson rankings for a given date type.
 */
package com.welterex.work.homepage;

public interface EmpRankingAction {
    /**
     *获取业务员排名
     */
    void loadEmpRanking(String dateType);
}
