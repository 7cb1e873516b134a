/*
 * Contract for loading the reward list from a parameter map.
 */
package com.welterex.work.contract.mine;

import java.util.Map;

public interface RewardPresenter {
    void loadRewards(Map<String, Object> params);
}
