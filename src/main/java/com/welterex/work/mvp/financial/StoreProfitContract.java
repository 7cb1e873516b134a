/*
 * Entry point that loads store profit figures from a parameter map.
 */
package com.welterex.work.mvp.financial;

import java.util.Map;

public interface StoreProfitContract {
    void loadStoreProfit(Map<String, Object> params);
}
