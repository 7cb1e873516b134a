/*
 * Contract for loading the integral list from a parameter map.
 */
package com.welterex.work.contract.mine;

import java.util.Map;

public interface MapRequestPresenter {
    void loadIntegralList(Map<String, Object> params);
}
