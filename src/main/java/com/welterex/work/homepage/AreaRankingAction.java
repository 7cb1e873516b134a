/*
 * Declares the one request that loads area rankings for a given date type.
 */
package com.welterex.work.homepage;

public interface AreaRankingAction {
    void loadAreaRanking(String dateType);
}
